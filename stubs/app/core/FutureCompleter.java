// Stand-in for a renamed class of androidx.concurrent (CallbackToFutureAdapter and its Completer), used by the CameraX copy.
package app.core;

/**
 * Completes the {@link ProviderFuture} it was made for. {@link #build} hands a new completer to
 * the resolver, which starts the work and completes it later.
 */
public final class FutureCompleter {
    /** Starts the work of a future and keeps the completer to finish it. */
    public interface Resolver {
        /** Returns a tag that describes the work (shown by the future's toString). */
        Object attach(FutureCompleter completer) throws Exception;
    }

    /** The future this completer completes (a {@link ProviderFuture}). */
    public Object future;
    /** Describes the work, for the future's toString. */
    public Object tag;
    /** Result kept by the adapter until the future is resolved. */
    public Object pendingResult;

    public FutureCompleter() {
    }

    public FutureCompleter(ProviderFuture future) {
        this.future = future;
    }

    /** A future completed by the completer given to {@code resolver}; a throwing resolver fails it. */
    public static ProviderFuture build(Resolver resolver) {
        ProviderFuture future = new ProviderFuture();
        FutureCompleter completer = new FutureCompleter(future);
        try {
            completer.tag = resolver.attach(completer);
            future.tag = completer.tag;
        } catch (Exception e) {
            future.fail(e);
        }
        return future;
    }

    /** Same as {@link #build(Resolver)} for a {@link ResponseDispatcher} (its initialize method). */
    public static ProviderFuture build(ResponseDispatcher resolver) {
        return build(completer -> resolver.initialize(completer));
    }

    public boolean set(Object value) {
        return ((ProviderFuture) this.future).complete(value);
    }

    public boolean setException(Throwable error) {
        return ((ProviderFuture) this.future).fail(error);
    }

    /** Same as {@link #set}. */
    public boolean complete(Object value) {
        return set(value);
    }

    /** Same as {@link #setException}. */
    public boolean fail(Throwable error) {
        return setException(error);
    }

    /** Same as {@link #setException}. */
    public boolean completeExceptionally(Throwable error) {
        return setException(error);
    }

    /**
     * Runs {@code listener} on {@code executor} if the future is cancelled (a Runnable is run, a
     * {@link CancelListener} is told onCanceled). A future completed otherwise never calls it.
     */
    public void addCancellationListener(Object listener, java.util.concurrent.Executor executor) {
        ProviderFuture f = (ProviderFuture) this.future;
        if (f == null) {
            return;
        }
        f.addListener(() -> {
            if (!f.isCancelled()) {
                return;
            }
            if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            } else if (listener instanceof CancelListener) {
                ((CancelListener) listener).onCanceled();
            }
        }, executor);
    }

    public boolean setCancelled() {
        return ((ProviderFuture) this.future).cancel(false);
    }
}
