// Stand-in: Kotlin's kotlin.coroutines.jvm.internal.DebugMetadata under a renamed name (the source a block came from).
package coroutines;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CoroutineMetadata {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
