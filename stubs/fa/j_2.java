// Stand-in: Kotlin's Ref.ObjectRef (a local a block may assign) under its shrunk name.
package fa;

public final class j_2<T> {
    public T h;
}
