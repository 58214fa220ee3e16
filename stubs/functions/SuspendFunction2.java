// Stand-in: Kotlin's Function2 (a suspend block's invoke(scope, continuation)) under a renamed name.
package functions;

public interface SuspendFunction2 {
    Object invoke(Object first, Object second);
}
