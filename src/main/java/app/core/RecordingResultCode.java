package app.core;

/**
 * The result of starting or stopping a recording: 0 success, negative codes failures (-1 a
 * recording is already running, -2 and -3 the recorder could not be set up or started).
 */
public final class RecordingResultCode {
    public final int code;

    public RecordingResultCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return this.code == 0;
    }
}
