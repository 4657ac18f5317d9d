// Stand-in for a renamed R8-merged class: volley's disk cache (made from the supplier of its root directory) and
// the ads SDK's buffered ping (size, receive time, session id and payload). Each caller uses its own role.
package app.core;

public class RequestDelivery {
    /** Cache role: what gives the cache's root directory. */
    public final Object rootDirectorySupplier;

    /** Buffered-ping role. */
    public final int size;
    public final long receivedAt;
    public final String sessionId;
    public final String payload;

    public RequestDelivery(Object rootDirectorySupplier) {
        this.rootDirectorySupplier = rootDirectorySupplier;
        this.size = 0;
        this.receivedAt = 0L;
        this.sessionId = null;
        this.payload = null;
    }

    public RequestDelivery(int size, long receivedAt, String sessionId, String payload) {
        this.rootDirectorySupplier = null;
        this.size = size;
        this.receivedAt = receivedAt;
        this.sessionId = sessionId;
        this.payload = payload;
    }
}
