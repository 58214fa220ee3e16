// Stand-in: kotlinx.coroutines' BuildersKt under its shrunk name: a(scope, block) is scope.launch { block }.
package m1;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ea.p;
import ma.u_2;

public final class d_2 {
    private d_2() {
    }

    public static void a(u_2 scope, p block) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> {
            block.f(scope, null);
            return Unit.INSTANCE;
        });
    }
}
