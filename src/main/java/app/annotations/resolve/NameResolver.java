/*
 * Declares a single method that turns a classifier descriptor and a descriptor renderer into a
 * String.
 */
package app.annotations.resolve;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;

public interface NameResolver {

    String resolve(ClassifierDescriptor classifier,
                   DescriptorRenderer renderer);
}
