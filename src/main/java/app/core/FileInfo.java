package app.core;

/**
 * The local file being uploaded: its name, size in bytes and MIME type.
 */
public final class FileInfo {
    public final String name;
    public final long length;
    public final String mimeType;

    public FileInfo(String name, long length, String mimeType) {
        this.name = name;
        this.length = length;
        this.mimeType = mimeType;
    }
}
