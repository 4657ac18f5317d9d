// Stand-in for a renamed static helper of kotlinx.coroutines (BuildersKt.launch$default): starts a block in a
// scope. The coroutine machinery is not rebuilt: a block that is a Runnable is run at once, any other block is
// a description of work that this stand-in cannot resume and is left unstarted.
package app.core;

public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    /**
     * Launches block in scope; context, start and the default-argument mask of the Kotlin call are
     * accepted as given. Returns null (no Job is tracked).
     */
    public static Object launch(ScopeOwner scope, Object context, int start, Object block, int defaultsMask) {
        if (block instanceof Runnable) {
            ((Runnable) block).run();
        }
        return null;
    }
}
