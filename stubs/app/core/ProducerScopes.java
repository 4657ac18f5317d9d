// Stand-in for a renamed static helper of kotlinx.coroutines: channels.ProduceKt.awaitClose.
package app.core;

/** Suspends a producer block until its channel is closed. */
public final class ProducerScopes {

    private ProducerScopes() {
    }

    /**
     * Waits until the channel of scope is closed (or cancelled), then runs block once. Returns Unit
     * when the channel is already closed; otherwise SuspendMarker.COROUTINE_SUSPENDED, and
     * continuation is resumed with Unit after block ran.
     */
    public static Object awaitClose(ProducerHandle scope, NullaryFunction block, Continuation continuation) {
        ResumeTask task = new ResumeTask(1, continuation);
        ((DeferredJob) scope).registerHandler(cause -> {
            block.invoke();
            task.resumeWith(SurfaceResult.INSTANCE);
        });
        return task.getResult();
    }
}
