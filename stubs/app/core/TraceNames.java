// Stand-in for a renamed static helper of CameraX (tracing): a trace section name within the 127 characters
// Trace.beginSection accepts.
package app.core;

public final class TraceNames {
    private static final int MAX_LENGTH = 127;

    private TraceNames() {
    }

    public static String traceName(String name) {
        return name.length() <= MAX_LENGTH ? name : name.substring(0, MAX_LENGTH);
    }
}
