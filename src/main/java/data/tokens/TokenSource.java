/*
 * Contract for a string token that can be read directly or asynchronously, and refreshed.
 */
package data.tokens;

import kotlinx.coroutines.Deferred;

public interface TokenSource {
    String getToken();

    Deferred<String> getTokenAsync();

    void refresh();
}
