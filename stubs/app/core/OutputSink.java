// Stand-in for an unattributed byte sink a StreamWriter writes to.
package app.core;

import java.io.IOException;

/** Receives written bytes. */
public interface OutputSink {
    void write(byte[] data, int offset, int length) throws IOException;
}
