package app.core;

import java.util.Collections;
import java.util.List;

/** The cameras of a device, each with its formats ({@link CameraFormat}), as the camera service reports them. */
public class CameraCapabilities {
    /** Unmodifiable list of {@link CameraFormat}. */
    public final List formats;
    /** Same as {@link #formats}. */
    public final List cameras;

    public CameraCapabilities(List formats) {
        this.formats = Collections.unmodifiableList(formats);
        this.cameras = this.formats;
    }

    @Override
    public String toString() {
        return "CameraCapabilities{" + this.formats + "}";
    }
}
