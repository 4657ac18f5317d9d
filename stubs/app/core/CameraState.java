// Stand-in for a renamed class of the bundled CameraX core (CameraState): public camera state plus an optional error.
package app.core;

/** type: 0 pending open, 1 opening, 2 open... as mapped by the state machine; error may be null. */
public final class CameraState {
    public final int type;
    public final ErrorInfo error;

    public CameraState(int type, ErrorInfo error) {
        this.type = type;
        this.error = error;
    }

    @Override
    public String toString() {
        return "CameraState{type=" + type + ", error=" + error + "}";
    }
}
