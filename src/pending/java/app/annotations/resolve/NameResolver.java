package app.annotations.resolve;

import descriptors.ClassifierInfo;

/**
 * Single-method interface that returns a String for a classifier, given a NameRenderer.
 */
public interface NameResolver {

    String resolve(ClassifierInfo classifier,
                   NameRenderer renderer);
}
