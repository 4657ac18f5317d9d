// Stand-in for a renamed static helper of CameraX camera2-interop (Camera2ImplConfig.createCaptureRequestOption):
// the option key under which a CaptureRequest key's value is kept.
package app.core;

import android.hardware.camera2.CaptureRequest;

public final class CaptureRequestOptions {
    public static final String PREFIX = "camera2.captureRequest.option.";

    private CaptureRequestOptions() {
    }

    public static OptionKey optionFor(CaptureRequest.Key key) {
        return OptionKey.create(PREFIX + key.getName(), Object.class, key);
    }
}
