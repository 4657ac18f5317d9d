// Stand-in for a renamed class of Compose UI (AndroidUiDispatcher.currentThread): the per-thread UI context a frame driver runs in.
package app.core;

/** The UI context of the current thread. */
public final class EmbeddingContexts {

    /** One thread's context holder. */
    public static final class Current {
        public final EmbeddingContext delegates = new EmbeddingContext();
    }

    private static final ThreadLocal<Current> CURRENT = ThreadLocal.withInitial(Current::new);

    private EmbeddingContexts() {
    }

    /** The context holder of the calling thread (made on first use). */
    public static Current current() {
        return CURRENT.get();
    }
}
