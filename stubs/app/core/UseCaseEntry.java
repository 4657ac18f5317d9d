// Stand-in for a renamed class of AndroidX CameraX (camera-core): UseCaseAttachState.UseCaseAttachInfo (a use case's configs and whether it is attached and active).
package app.core;

import java.util.List;

public final class UseCaseEntry {
    public UseCaseSettings config;
    public CameraKeys sessionConfig;
    public ExtraSettings extras;
    public List surfaces;
    public boolean attached;
    public boolean active;
    /** A pinned entry stays registered after it turns inactive. */
    public boolean pinned;

    public UseCaseEntry(UseCaseSettings config, CameraKeys sessionConfig, ExtraSettings extras, List surfaces) {
        this.config = config;
        this.sessionConfig = sessionConfig;
        this.extras = extras;
        this.surfaces = surfaces;
    }
}
