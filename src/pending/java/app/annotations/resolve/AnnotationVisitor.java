/*
 * Declares the hooks a visitor gets around a visit and each node, along with setters for its
 * targets, its excluded set and its NameResolver.
 */
package app.annotations.resolve;

import java.util.LinkedHashSet;
import java.util.Set;

public interface AnnotationVisitor {
    void begin();
    void visitStart();
    void visitCompleted();
    void setTargets(Set targets);
    void setResolver(NameResolver resolver);
    void finish();
    void reset();
    Set getTargets();
    void setExcluded(LinkedHashSet used);
    void visitEnd();
    void visitNode(OutputMode node);
    void flush();
    void clearCache();
}
