// Stand-in for a renamed class of the bundled CameraX (SurfaceRequest): a request for a surface of a given size.
package app.core;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * A camera use case asks for a surface of {@link #size}. The receiver either provides one with
 * {@link #provideSurface} or declines with {@link #willNotProvideSurface}; each request is
 * answered at most once.
 */
public final class SurfaceInfo {
    /** Requested buffer size; resolution is the same value. */
    public final Size size;
    public final Size resolution;
    /** True for the primary (first) stream of a dual-stream processor. */
    public final boolean primary;
    public final Config config;
    /** Completed when the request is answered or dropped. */
    public final FutureCompleter completer;
    public Object session;
    public Object listener;
    public Surface surface;
    private boolean answered;

    public SurfaceInfo(Size size, boolean primary, Config config, FutureCompleter completer) {
        this.size = size;
        this.resolution = size;
        this.primary = primary;
        this.config = config;
        this.completer = completer;
    }

    /** Describes what the consumer of the surface can take. */
    public static final class Config {
        public final boolean yuv;

        public Config(boolean yuv) {
            this.yuv = yuv;
        }

        public boolean supportsYuv() {
            return yuv;
        }
    }

    /**
     * Hands a surface to the requester. When the surface is no longer used, onDone gets the
     * result on executor. A request that was already answered gets result kind 1 at once.
     */
    public void provideSurface(Surface surface, Executor executor, SurfaceConsumer onDone) {
        synchronized (this) {
            if (!answered) {
                answered = true;
                this.surface = surface;
                this.listener = onDone;
                return;
            }
        }
        executor.execute(() -> onDone.accept(new SurfaceResult(1, surface)));
    }

    /** Declines the request. False when it was already answered. */
    public boolean willNotProvideSurface() {
        synchronized (this) {
            if (answered) {
                return false;
            }
            answered = true;
            return true;
        }
    }

    /** Keeps the session and the listener that gets the transformation updates. */
    public void bind(Object session, Object listener) {
        this.session = session;
        this.listener = listener;
    }

    /** Records the surface together with its session and frame listener. */
    public void attach(Surface surface, Object session, Object listener) {
        synchronized (this) {
            answered = true;
        }
        this.surface = surface;
        this.session = session;
        this.listener = listener;
    }
}
