// Stand-in for a renamed class of the bundled CameraX (FocusMeteringAction).
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Metering points for auto focus, auto exposure and white balance, and the auto-cancel time (0 = none). */
public final class CameraSettingsHolder {
    public final List afPoints = new ArrayList();
    public final List aePoints = new ArrayList();
    public final List awbPoints = new ArrayList();
    public long timeoutMs = 5000L;
}
