// Stand-in for a renamed class of CameraX (camera-core): SessionConfig, everything a capture session is opened with.
package app.core;

import android.hardware.camera2.params.InputConfiguration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A capture session's configuration: its outputs, the device/session/capture callbacks, the
 * repeating capture settings, the error listener, the input configuration and the primary output.
 */
public final class SessionSettings {
    /** Template types by rising priority (preview, zero shutter lag, record); a later one wins when configs merge. */
    public static final List TEMPLATE_PRIORITY = Arrays.asList(1, 5, 3);

    public final List outputs;
    public final List deviceCallbacks;
    public final List sessionCallbacks;
    public final List captureCallbacks;
    public final CaptureSettings captureSettings;
    public final ErrorListener errorListener;
    public final InputConfiguration inputConfiguration;
    public final OutputEntry primaryOutput;

    public SessionSettings(List outputs, List deviceCallbacks, List sessionCallbacks, List captureCallbacks,
            CaptureSettings captureSettings, ErrorListener errorListener, InputConfiguration inputConfiguration,
            OutputEntry primaryOutput) {
        this.outputs = outputs;
        this.deviceCallbacks = Collections.unmodifiableList(deviceCallbacks);
        this.sessionCallbacks = Collections.unmodifiableList(sessionCallbacks);
        this.captureCallbacks = Collections.unmodifiableList(captureCallbacks);
        this.captureSettings = captureSettings;
        this.errorListener = errorListener;
        this.inputConfiguration = inputConfiguration;
        this.primaryOutput = primaryOutput;
    }
}
