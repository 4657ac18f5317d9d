// Stand-in for a renamed class of Volley (Volley.newRequestQueue) as used by the ads SDK.
package app.core;

import android.content.Context;

/** Creates started request queues. */
public final class QueueFactory {

    private QueueFactory() {
    }

    /** A request queue with the app's disk cache and the default network, already started. */
    public static DriveFileStore create(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Dispatcher2 network = new Dispatcher2(new ByteBufferPool(20));
        DriveFileStore queue = new DriveFileStore(new RequestDelivery(new ObjectWrapper(17, appContext)), network);
        queue.initialize();
        return queue;
    }
}
