// Stand-in for a renamed class of androidx.concurrent (the future behind CallbackToFutureAdapter), used by the CameraX copy.
package app.core;

import androidx.concurrent.futures.AbstractResolvableFuture;

/** A future that its {@link FutureCompleter} completes. */
public final class ProviderFuture extends AbstractResolvableFuture<Object> {
    /** Describes the work that completes it, for toString. */
    public Object tag;

    /** This future; the adapter code reaches the settable future through this name. */
    public final ProviderFuture delegate = this;

    public ProviderFuture() {
    }

    /** A future completed by {@code completer}. */
    public ProviderFuture(FutureCompleter completer) {
        completer.future = this;
    }

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }

    public boolean complete(Object value) {
        return super.set(value);
    }

    public boolean fail(Throwable error) {
        return super.setException(error);
    }

    @Override
    protected String pendingToString() {
        return this.tag == null ? null : "tag=[" + this.tag + "]";
    }
}
