// Stand-in for a renamed class of CameraX (camera-camera2): the handler a capture session's callbacks run on.
package app.core;

import android.os.Handler;

public final class CaptureHandlerConfig {
    public final Handler handler;

    public CaptureHandlerConfig(Handler handler) {
        this.handler = handler;
    }
}
