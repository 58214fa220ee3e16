// Stand-in: ViewModelProvider under its shrunk name; a(...) is get(...).
package androidx.lifecycle;

public class g0 extends ViewModelProvider {
    public g0(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
