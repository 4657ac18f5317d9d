// Stand-in for a renamed class of AndroidX CameraX (camera-core): the error listener a merged SessionConfig uses to tell every listener of the merged configs (kind 4).
package app.core;

import java.util.ArrayList;

public final class CleanupCallback implements ErrorListener {
    public final int kind;
    public final ValidatingSessionBuilder owner;

    public CleanupCallback(int kind, ValidatingSessionBuilder owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSessionError(Object sessionConfig, Object error) {
        for (Object listener : new ArrayList(owner.callbacks)) {
            ((ErrorListener) listener).onSessionError(sessionConfig, error);
        }
    }
}
