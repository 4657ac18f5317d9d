package app.core;

import android.util.Size;

import java.util.ArrayList;

/**
 * One camera of a device as reported in its capabilities: id, how it is mounted (facing, sensor
 * orientation), what it supports, the resolutions it prefers, and how its frames must be turned
 * to be shown upright.
 */
public class CameraFormat {
    public String id;
    /** Same as {@link #id}. */
    public String cameraId;
    /** Sensor orientation in degrees. */
    public int orientation;
    /** Same as {@link #orientation}. */
    public int sensorOrientation;
    /** Same as {@link #orientation}. */
    public int sensorRotation;
    public boolean frontFacing;
    public boolean supportsFlash;
    public boolean supportsFlashAuto;
    public boolean supportsLightSensor;
    public boolean supportsNightAuto;
    /** Same as {@link #supportsNightAuto}. */
    public boolean supportsNightVisionAuto;
    public ArrayList<Size> preferredResolutions = new ArrayList<>();
    /** Rotation in degrees that turns the camera's frames upright. */
    public int rotation;
    /** True when the frames must be mirrored (front camera). */
    public boolean mirrored;

    public CameraFormat() {
    }

    @Override
    public String toString() {
        return "CameraFormat{id=" + this.id + ", orientation=" + this.orientation + ", frontFacing=" + this.frontFacing + "}";
    }
}
