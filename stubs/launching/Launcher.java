// Stand-in: kotlinx.coroutines' BuildersKt under a renamed name; launch(scope, block) is scope.launch { block }.
package launching;

import functions.SuspendFunction2;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ma.u_2;

public final class Launcher {
    private Launcher() {
    }

    public static void launch(u_2 scope, SuspendFunction2 block) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> {
            block.invoke(scope, null);
            return Unit.INSTANCE;
        });
    }
}
