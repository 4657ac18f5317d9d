// Stand-in for a renamed class of AndroidX CameraX (camera-core): DeferrableSurface (a surface whose users are counted; it terminates once closed and unused).
package app.core;

import android.util.Size;
import android.view.Surface;

/**
 * A surface with a use count. After close, terminationFuture completes as soon as the use count
 * is zero.
 */
public abstract class ManagedSurface {
    public final Object lock = new Object();
    public final Size prescribedSize;
    public final int prescribedStreamFormat;
    public final PendingResult terminationFuture = new PendingResult();
    public int useCount;
    public boolean closed;

    public ManagedSurface(Size prescribedSize, int prescribedStreamFormat) {
        this.prescribedSize = prescribedSize;
        this.prescribedStreamFormat = prescribedStreamFormat;
    }

    /** The surface; only valid while not closed. */
    public abstract Surface provideSurface();

    public final Surface getSurface() {
        synchronized (lock) {
            if (closed) {
                throw new IllegalStateException("DeferrableSurface already closed.");
            }
            return provideSurface();
        }
    }

    /** Marks one more user of the surface. */
    public void prepare() {
        incrementUseCount();
    }

    public void incrementUseCount() {
        synchronized (lock) {
            if (useCount == 0 && closed) {
                throw new IllegalStateException("Cannot begin use on a closed surface.");
            }
            useCount++;
        }
    }

    public void decrementUseCount() {
        boolean terminate;
        synchronized (lock) {
            if (useCount == 0) {
                throw new IllegalStateException("Decrementing use count occurs more times than incrementing");
            }
            useCount--;
            terminate = useCount == 0 && closed;
        }
        if (terminate) {
            terminationFuture.set(null);
        }
    }

    /** Closes the surface; it terminates now if nobody uses it. */
    public void close() {
        boolean terminate;
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
            terminate = useCount == 0;
        }
        if (terminate) {
            terminationFuture.set(null);
        }
    }
}
