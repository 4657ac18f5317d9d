// Stand-in for a renamed class of the bundled CameraX camera2: the set of tracked capture items and their map.
package app.core;

import java.util.HashMap;
import java.util.HashSet;

/** Items being tracked, and per item the state kept for it; both are edited by the owner under its lock. */
public final class TrackerState {
    public final Object set = new HashSet();
    public final Object map = new HashMap();
}
