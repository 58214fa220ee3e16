// Stand-in: Observer under its shrunk name; a(...) is onChanged(...).
package androidx.lifecycle;

public interface s extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
