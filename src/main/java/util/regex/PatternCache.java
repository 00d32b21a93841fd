/*
 * Caches compiled regex patterns by their source string in a size-bounded least-recently-used map,
 * and compiles a pattern only on a miss.
 */
package util.regex;

import androidx.appcompat.widget.StringHelpers;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class PatternCache {
    public final LruCache<String, Pattern> cache;

    public static final class LruCache<K, V> {
        public final int maxSize;
        public final LinkedHashMap<K, V> map;

        public LruCache(int maxSize) {
            this.maxSize = maxSize;
            // access-ordered map that drops the least recently used entry once it grows past maxSize
            this.map = new LinkedHashMap<K, V>(StringHelpers.mulDivAdd(maxSize, 4, 3, 1), 0.75f, true) {
                @Override
                public final boolean removeEldestEntry(Map.Entry<K, V> entry) {
                    // Checked after each insertion: with maxSize 2, putting a and b, reading a,
                    // then putting c evicts b.
                    return size() > LruCache.this.maxSize;
                }
            };
        }

        /**
         * Reads are synchronized too, because in an access-ordered map a get reorders the entries.
         */
        synchronized V get(K k) {
            return this.map.get(k);
        }

        public final synchronized void put(K k, V v) {
            this.map.put(k, v);
        }
    }

    public PatternCache(int maxSize) {
        this.cache = new LruCache<String, Pattern>(maxSize);
    }

    public final Pattern getPattern(String str) {
        // Lookup and insert each take the lock separately, so concurrent misses on one string may
        // each compile it, and the later put replaces the earlier one.
        Pattern pattern = this.cache.get(str);
        if (pattern != null) {
            return pattern;
        }
        // An invalid expression throws PatternSyntaxException here, and nothing is cached.
        pattern = Pattern.compile(str);
        this.cache.put(str, pattern);
        return pattern;
    }
}
