package app.core;

/**
 * Status code of a Drive upload: 0 done, -1 cancelled, -14 a chunk failed with an error that
 * cannot be recovered; other negative codes name other failures.
 */
public final class UploadStatus {
    public final int code;

    public UploadStatus(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "UploadStatus{code=" + code + "}";
    }
}
