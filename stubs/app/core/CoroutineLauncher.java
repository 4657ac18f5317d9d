// Stand-in for a renamed static helper of kotlinx.coroutines (BuildersKt.launch$default): starts a block in a
// scope. The coroutine machinery is not rebuilt: a block that is a Runnable is run at once, a Kotlin suspend block
// (a class with a suspend function type as supertype) is launched on kotlinx.coroutines, any other block is a
// description of work that this stand-in cannot resume and is left unstarted.
package app.core;

import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;

public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    /**
     * Launches block in scope; context, start and the default-argument mask of the Kotlin call are
     * accepted as given. Returns the kotlinx.coroutines Job of a Kotlin suspend block (run on
     * Dispatchers.Default with scope as its argument), else null (no Job is tracked).
     */
    @SuppressWarnings("unchecked")
    public static Object launch(ScopeOwner scope, Object context, int start, Object block, int defaultsMask) {
        if (block instanceof Runnable) {
            ((Runnable) block).run();
        } else if (block instanceof SuspendFunction && block instanceof Function2) {
            Function2<Object, Object, Object> suspendBlock = (Function2<Object, Object, Object>) block;
            return kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE,
                    kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (receiver, continuation) -> suspendBlock.invoke(scope, continuation));
        }
        return null;
    }
}
