// Stand-in: Kotlin's Ref.ObjectRef (a local a block may assign) under a renamed name.
package refs;

public final class WhatsNotifyListener<T> {
    public T value;
}
