/*
 * Caches compiled regular expressions by their source string, so repeated lookups skip
 * Pattern.compile, and keeps at most a fixed number of them in least-recently-used order. Map
 * access is synchronized on the cache object, while compilation runs outside the lock.
 */
package text.regex.cache;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class PatternCache {

    public LruCache<String, Pattern> cache;

    public PatternCache(int size) {
        cache = new LruCache<>(size);
    }

    public static final class LruCache<K, V> {

        public int maxSize;
        public LinkedHashMap<K, V> map;

        public LruCache(final int maxSize) {
            this.maxSize = maxSize;
            // Sized so that maxSize entries stay below the 0.75 load factor: for 30, 30*4/3+1 =
            // 41, and 41*0.75 = 30.75.
            int capacity = maxSize * 4 / 3 + 1;
            // Access-ordered map that drops the least recently used entry once it grows past maxSize
            map = new LinkedHashMap<K, V>(capacity, 0.75f, true) {
                @Override
                public final boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                    return size() > LruCache.this.maxSize;
                }
            };
        }
    }

    public Pattern getPattern(String regex) {
        Pattern p;
        // Reads also take the lock, because an access-ordered map moves the entry on get.
        synchronized (cache) {
            p = cache.map.get(regex);
        }

        // Two threads that miss at the same time may both compile the same regex; the later put
        // replaces the earlier one with an equal pattern. An invalid regex throws
        // PatternSyntaxException, and nothing is stored.
        if (p == null) {
            p = Pattern.compile(regex);
            synchronized (cache) {
                cache.map.put(regex, p);
            }
        }
        return p;
    }
}
