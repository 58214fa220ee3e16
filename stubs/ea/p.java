// Stand-in: Kotlin's Function2 (a suspend block's invoke(scope, continuation)) under its shrunk name.
package ea;

public interface p {
    Object f(Object first, Object second);
}
