package app.core;

import android.util.Size;

/**
 * Settings of the camera a device streams: which camera, the resolution, zoom, flash and night
 * vision mode. A null value is not set (a partial change leaves it as it was).
 *
 * <p>The decompiled code reads the camera id under three names ({@link #cameraId}, {@link #id},
 * {@link #camera}); {@link #setCameraId(String)} sets all of them.
 */
public class CameraSettings {
    public String cameraId;
    public String id;
    public String camera;
    public Size resolution;
    public Double zoom;
    /** Flash mode: 0 off, 1 on, 2 auto. */
    public Integer flash;
    /** Night vision mode: 0 off, 1 on, 2 auto. */
    public Integer nightVision;

    public CameraSettings() {
    }

    /** Takes over every value that other sets; values other leaves unset stay as they are. */
    public final void update(CameraSettings other) {
        if (other.cameraId != null) {
            setCameraId(other.cameraId);
        }
        if (other.resolution != null) {
            this.resolution = other.resolution;
        }
        if (other.zoom != null) {
            this.zoom = other.zoom;
        }
        if (other.flash != null) {
            this.flash = other.flash;
        }
        if (other.nightVision != null) {
            this.nightVision = other.nightVision;
        }
    }

    public final void setCameraId(String cameraId) {
        this.cameraId = cameraId;
        this.id = cameraId;
        this.camera = cameraId;
    }

    @Override
    public String toString() {
        return "CameraSettings{camera=" + this.cameraId + ", resolution=" + this.resolution + ", zoom=" + this.zoom
                + ", flash=" + this.flash + ", nightVision=" + this.nightVision + "}";
    }
}
