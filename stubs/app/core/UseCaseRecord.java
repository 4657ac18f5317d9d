// Stand-in for a renamed class of the bundled CameraX camera2 (use case info: its surfaces and error listener).
package app.core;

import java.util.ArrayList;
import java.util.List;

/** The surfaces a use case draws to and the listener told when one of them closes. */
public final class UseCaseRecord {
    public final List surfaces = new ArrayList();
    public SurfaceErrorListener surfaceOptions;

    public List getSurfaces() {
        return surfaces;
    }
}
