/*
 * Holds a set built from two Kotlin annotation names, kotlin.internal.NoInfer and
 * kotlin.internal.Exact.
 */
package app.annotations.resolve;

import collections.CollectionHelpers;

import java.util.Set;

public abstract class AnnotationNames {
    public static final Set noInferAndExactNames = CollectionHelpers.asSet(new U9.c_2[]{
            new U9.c_2("kotlin.internal.NoInfer"),
            new U9.c_2("kotlin.internal.Exact")
    });
}
