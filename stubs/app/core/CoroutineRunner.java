// Stand-in for a renamed static helper of kotlinx.coroutines (BuildersKt.withContext). The coroutine machinery is
// not rebuilt: the block runs at once on the calling thread and its result is returned.
package app.core;

public final class CoroutineRunner {

    private CoroutineRunner() {
    }

    public static Object runWith(Object continuation, Object context, Combiner block) {
        return block.invoke(context, continuation);
    }
}
