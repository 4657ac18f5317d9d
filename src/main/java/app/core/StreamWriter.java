/*
 * One-method callback that writes to an OutputSink, given an int mutedCallbacks, and may fail with
 * IOException.
 */
package app.core;

import java.io.IOException;

public interface StreamWriter {

    void write(OutputSink sink, int mutedCallbacks) throws IOException;
}
