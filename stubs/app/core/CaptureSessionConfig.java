// Stand-in for a renamed class of CameraX (camera-core): SessionConfig (what a capture session is built from).
package app.core;

import java.util.ArrayList;
import java.util.List;

public class CaptureSessionConfig {
    public final List surfaces = new ArrayList();
    public Object errorListener;
    public int templateType = -1;
}
