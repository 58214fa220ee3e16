/*
 * Checks that PatternCache keeps its most recently used patterns up to its capacity. Here the
 * capacity is two: reading a+ again leaves b+ as the oldest entry, so adding c+ evicts b+ and
 * leaves a+ cached.
 */
package text.regex.cache;

import org.junit.Test;

import java.util.regex.Pattern;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

public class PatternCacheTest {
    @Test
    public void keepsRecentPatternsAndDropsTheLeastRecentlyUsed() {
        PatternCache cache = new PatternCache(2);
        Pattern a = cache.getPattern("a+");
        Pattern b = cache.getPattern("b+");
        assertSame(a, cache.getPattern("a+"));
        cache.getPattern("c+");
        assertSame(a, cache.getPattern("a+"));
        // b+ was evicted, so asking for it compiles a new Pattern instance.
        assertNotSame(b, cache.getPattern("b+"));
    }
}
