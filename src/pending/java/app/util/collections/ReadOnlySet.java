package app.util.collections;

import java.util.Collection;
import java.util.Set;

import markers.ReadOnlyMarker;

/**
 * Combines Set with ReadOnlyMarker and declares no methods of its own.
 */
public interface ReadOnlySet extends Set, Collection, ReadOnlyMarker {
}
