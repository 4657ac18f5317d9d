package app.core;

import android.util.Size;

public final class CaptureConfig {
    public static final CaptureConfig EMPTY;
    public Size size;
    public int imageFormat;

    static {
        CaptureConfig captureConfig = new CaptureConfig();
        captureConfig.size = null;
        captureConfig.imageFormat = 0;
        EMPTY = captureConfig;
    }
}
