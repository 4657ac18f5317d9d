// Stand-in for a renamed class of Java-WebSocket: WebSocketImpl, as the client's write thread sees it (the queue of frames to write, and the end of the connection).
package app.core;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** The frames waiting to be written, each from position 0 to its limit. */
public class WebSocketEngine {
    public final BlockingQueue<ByteBuffer> outQueue = new LinkedBlockingQueue<>();
    /** Set once the connection ended. */
    public volatile boolean terminated;

    /** Ends the connection after the transport failed: nothing more is written. */
    public void terminate() {
        terminated = true;
        outQueue.clear();
    }
}
