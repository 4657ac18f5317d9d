// Stand-in for a renamed class of CameraX (camera-camera2): forwards camera state callbacks to the state holder.
package app.core;

public final class StateCallbackBridge {
    public final Object owner;

    public StateCallbackBridge(Object owner) {
        this.owner = owner;
    }
}
