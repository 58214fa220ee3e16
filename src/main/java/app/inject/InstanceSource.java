/*
 * Supplies a value on demand; the store's name and version providers implement it.
 */
package app.inject;

/** Gives an instance of T on each call (what the event store's parts are built from). */
public interface InstanceSource<T> {
    T get();
}
