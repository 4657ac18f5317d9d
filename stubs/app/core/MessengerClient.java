// Stand-in for a renamed class of Google Play services (cloud messaging): Rpc (talks to the GMS messaging
// service). Not rebuilt: requests fail because there is no GMS service to reach.
package app.core;

import android.content.Context;
import android.os.Bundle;

public class MessengerClient {
    public static final int VERSION = 0;

    public final Context context;
    public final GmsMetadata metadata;

    public MessengerClient(Context context) {
        this.context = context;
        this.metadata = new GmsMetadata(context);
    }

    public ValueWrapper sendRequest(Bundle data) {
        return Options.forException(new java.io.IOException("MISSING_INSTANCEID_SERVICE"));
    }
}
