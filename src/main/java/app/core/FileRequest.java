package app.core;

import android.net.Uri;

/**
 * A request to fetch one recording file from a remote device: the device id, the file's URI on
 * the device and the name to save it under. kind tells the request type (21 for a file transfer).
 */
public final class FileRequest {
    public final long id;
    public final Uri uri;
    public final String name;
    public final int kind;

    public FileRequest(long id, Uri uri, String name, int kind, boolean unused) {
        this.id = id;
        this.uri = uri;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "FileRequest{id=" + this.id + ", uri=" + this.uri + ", name=" + this.name + "}";
    }
}
