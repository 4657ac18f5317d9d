// Stand-in for a renamed class of the bundled CameraX: the camera the transform of an output is computed for.
package app.core;

/** The camera's sensor orientation and whether it faces the user. */
public final class ViewParams {
    public final int sensorRotationDegrees;
    public final boolean frontFacing;

    public ViewParams(int sensorRotationDegrees, boolean frontFacing) {
        this.sensorRotationDegrees = sensorRotationDegrees;
        this.frontFacing = frontFacing;
    }
}
