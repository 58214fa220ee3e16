/*
 * Shows how a caller implements and uses TokenSource. The current token is read either directly or
 * through a Deferred, and both reads agree after refresh() bumps the generation counter.
 */
package data.tokens;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TokenSourceTest {
    /** A caller's source: the current token, a new one after each refresh. */
    static final class CountingTokens implements TokenSource {
        /**
         * Starts at 1, so the first token is "token-1" and each refresh adds one.
         */
        int generation = 1;

        public String getToken() {
            return "token-" + generation;
        }

        public Deferred<String> getTokenAsync() {
            // Builds an already completed Deferred from the current token, so getCompleted()
            // returns at once instead of throwing.
            return CompletableDeferredKt.CompletableDeferred(getToken());
        }

        public void refresh() {
            generation++;
        }
    }

    @Test
    public void callerReadsTheTokenDirectlyOrDeferred() {
        TokenSource tokens = new CountingTokens();
        tokens.refresh();
        assertEquals("token-2", tokens.getToken());
        assertEquals("token-2", tokens.getTokenAsync().getCompleted());
    }
}
