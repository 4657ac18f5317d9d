/*
 * Presents a FileOutputStream as a plain OutputStream, passing every write and flush straight
 * through to it.
 */
package app.core;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileOutputStreamAdapter extends OutputStream {

    public final FileOutputStream stream;

    public FileOutputStreamAdapter(FileOutputStream stream) {
        this.stream = stream;
    }

    @Override
    public void close() {
    }

    @Override
    public void flush() throws IOException {
        stream.flush();
    }

    @Override
    public void write(int i) throws IOException {
        stream.write(i);
    }

    @Override
    public void write(byte[] b) throws IOException {
        // A null array fails this check before anything reaches the file.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(b, "b");
        stream.write(b);
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bytes, "bytes");
        stream.write(bytes, off, len);
    }

}
