package app.util.collections;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Combines Set with KMappedMarker (Kotlin's read-only collection marker) and declares no methods of its own.
 */
public interface ReadOnlySet extends Set, Collection, KMappedMarker {
}
