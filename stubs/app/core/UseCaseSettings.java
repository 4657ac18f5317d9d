// Stand-in for a renamed class of AndroidX CameraX (camera-core): SessionConfig (the session configuration a use case needs: surfaces, callbacks, repeating request).
package app.core;

import java.util.ArrayList;
import java.util.List;

public class UseCaseSettings {
    public final List surfaces = new ArrayList();
    public final List repeatingCallbacks = new ArrayList();
    public int templateType = -1;
}
