// Stand-in for a renamed class of AndroidX CameraX (camera-core): CameraExecutor's rejection handler (tasks sent after shutdown are dropped).
package app.core;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class RejectedTaskHandler implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
    }
}
