/*
 * Combines Sequence with Kotlin's read-only mapped-collection marker, adding no members.
 */
package reactive;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ObserverSource<T> extends Sequence<T>, KMappedMarker {
}
