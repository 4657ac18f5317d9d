// Stand-in for a renamed class of CameraX (camera-core): SessionConfig.Builder (collects the surfaces and error listener of a session).
package app.core;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

/** Builds a {@link CaptureSessionConfig}. */
public final class CaptureSessionConfigBuilder {
    /** The capture config builder (a {@link CaptureConfigBuilder}). */
    public final Object captureConfig = new CaptureConfigBuilder();
    public final List surfaces = new ArrayList();
    public Object errorListener;

    /** A builder that starts from the template of the given config; the size is the resolution it is built for. */
    public static CaptureSessionConfigBuilder createFrom(MeteringConfig config, Size size) {
        CaptureSessionConfigBuilder builder = new CaptureSessionConfigBuilder();
        ((CaptureConfigBuilder) builder.captureConfig).templateType = config.templateType;
        return builder;
    }

    /** Adds an output surface; the dynamic range and mirror mode are not kept by this stand-in. */
    public void addSurface(FixedSurface surface, SdrRange dynamicRange, int mirrorMode) {
        this.surfaces.add(surface);
    }

    public CaptureSessionConfig build() {
        CaptureSessionConfig config = new CaptureSessionConfig();
        config.surfaces.addAll(this.surfaces);
        config.errorListener = this.errorListener;
        config.templateType = ((CaptureConfigBuilder) this.captureConfig).templateType;
        return config;
    }
}
