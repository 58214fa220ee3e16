/*
 * Unchecked exception that keeps the message and the underlying cause.
 */
package app.sync;

/** The event store could not be reached in time (e.g. its lock was not acquired). */
public final class SyncException extends RuntimeException {
    public SyncException(String message, Throwable cause) {
        super(message, cause);
    }
}
