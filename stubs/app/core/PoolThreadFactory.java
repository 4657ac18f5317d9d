// Stand-in for a renamed class of AndroidX CameraX (camera-core): CameraExecutor's thread factory (numbered "CameraX-core_camera_" threads).
package app.core;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PoolThreadFactory implements ThreadFactory {
    public final int kind;
    public final AtomicInteger threadId = new AtomicInteger(0);

    public PoolThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName(String.format(Locale.US, "CameraX-core_camera_%d", threadId.getAndIncrement()));
        return thread;
    }
}
