package app.core;

/**
 * Outcome of saving a photo. errorCode 0 means saved, with path naming the file; negative codes
 * name the step that failed (-3 creating the file, -4 writing it, -5 committing it). jpegOk tells
 * whether the JPEG encoder itself reported success.
 */
public final class SaveResult {
    public final int errorCode;
    public final String path;
    public final boolean jpegOk;
    public final boolean success;

    public SaveResult(int errorCode, String path, boolean jpegOk) {
        this.errorCode = errorCode;
        this.path = path;
        this.jpegOk = jpegOk;
        this.success = errorCode == 0;
    }

    @Override
    public String toString() {
        return "SaveResult{errorCode=" + errorCode + ", path=" + path + ", jpegOk=" + jpegOk + "}";
    }
}
