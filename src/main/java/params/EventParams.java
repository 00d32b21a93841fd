/*
 * An ArrayMap subclass used as a small key-value map, with one extra putAll overload for copying
 * another EventParams.
 */
package params;

import androidx.collection.ArrayMap;

/**
 * The parameters of an analytics event (and other small keyed maps): an ArrayMap, so it can be
 * held as a SimpleArrayMap or a java.util.Map.
 */
public class EventParams<K, V> extends ArrayMap<K, V> {
    public EventParams() {
        super();
    }

    public EventParams(int capacity) {
        super(capacity);
    }

    /** Another EventParams is both a SimpleArrayMap and a Map; this copies it as the former. */
    public void putAll(EventParams<? extends K, ? extends V> other) {
        // The cast selects SimpleArrayMap's putAll; without it, an EventParams argument matches
        // both inherited putAll overloads and the call is ambiguous.
        super.putAll((androidx.collection.SimpleArrayMap<? extends K, ? extends V>) other);
    }
}
