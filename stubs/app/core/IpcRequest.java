// Stand-in for a renamed class of Firebase Messaging (cloud messaging Rpc): one request to the Play services messaging service (id, what, data, one-way flag).
package app.core;

import android.os.Bundle;

/** A request: its id, message type, data and whether it expects no answer. */
public final class IpcRequest {
    public final int requestId;
    public final int what;
    public final Bundle data;
    public final int oneWay;

    public IpcRequest(int requestId, int what, Bundle data, int oneWay) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
        this.oneWay = oneWay;
    }
}
