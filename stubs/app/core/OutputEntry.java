// Stand-in for a renamed class of AndroidX CameraX (camera-core): SessionConfig.OutputConfig (a surface of a session with the surfaces sharing it).
package app.core;

import java.util.Collections;
import java.util.List;

public final class OutputEntry {
    public final ManagedSurface surface;
    public final List sharedSurfaces;
    public final String physicalCameraId;
    /** -1 when not part of a surface group. */
    public final int surfaceGroupId;
    public final SdrRange dynamicRange;

    public OutputEntry(ManagedSurface surface, List sharedSurfaces, String physicalCameraId, int surfaceGroupId,
            SdrRange dynamicRange) {
        this.surface = surface;
        this.sharedSurfaces = sharedSurfaces == null ? Collections.emptyList() : sharedSurfaces;
        this.physicalCameraId = physicalCameraId;
        this.surfaceGroupId = surfaceGroupId;
        this.dynamicRange = dynamicRange;
    }

    public static OutputEntry of(ManagedSurface surface) {
        return new OutputEntry(surface, Collections.emptyList(), null, -1, SdrRange.SDR);
    }
}
