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
}
