// Stand-in for a renamed class of Java-WebSocket: client.WebSocketClient, as its write thread (TaskRunnable kind 24) sees it.
package app.core;

import java.io.OutputStream;
import java.net.Socket;

/** A web socket client: its engine, the socket and the stream frames are written to. */
public abstract class WebSocketConnection {
    public final WebSocketEngine engine = new WebSocketEngine();
    /** Null until connected. */
    public Socket socket;
    public OutputStream outputStream;

    /** Told of a transport error (WebSocketClient.onError). */
    public abstract void reportError(Exception e);
}
