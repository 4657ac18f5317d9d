package app.core;

/**
 * Small data holders that the build merged into one class.
 *
 * <ul>
 *   <li>a YUV 4:2:0 image: {@link #width}, {@link #height} and the Y, U and V {@link #planes}
 *       (ByteBuffer[]) with their row {@link #strides} (int[]), see {@link YuvJpegEncoder};</li>
 *   <li>an HTTP response: {@link #statusCode}, {@link #headers}, the {@link #body} stream and its
 *       {@link #contentLength};</li>
 *   <li>the byte pool a response body is read with ({@code new YuvFrame(0, false)});</li>
 *   <li>a logged event ({@code new YuvFrame(logger, bytes)}): its bytes and {@link #eventCode},
 *       written by {@link #log()}.</li>
 * </ul>
 */
public class YuvFrame {
    public int width;
    public int height;
    public Object planes;
    public Object strides;

    public int statusCode;
    public Object headers;
    public Object body;
    public int contentLength;

    /** Size the pool starts with, and whether it is shared. */
    public int poolSize;
    public boolean shared;

    public Object logger;
    public byte[] eventBytes;
    public int eventCode;

    public YuvFrame() {
    }

    public YuvFrame(int poolSize, boolean shared) {
        this.poolSize = poolSize;
        this.shared = shared;
    }

    public YuvFrame(Object logger, byte[] eventBytes) {
        this.logger = logger;
        this.eventBytes = eventBytes;
    }

    /** Writes the event to its logger, when the logger is available. */
    public final void log() {
        Object holder = this.logger;
        if (holder instanceof RemoteLoggerHolder && ((RemoteLoggerHolder) holder).available) {
            ((RemoteLoggerHolder) holder).remoteLogger.log(this.eventBytes, this.eventCode);
        }
    }
}
