// Stand-in for a renamed interface of CameraX (camera-camera2): the executor capture callbacks are delivered on.
package app.core;

import java.util.concurrent.Executor;

public interface BurstHandler extends Executor {
}
