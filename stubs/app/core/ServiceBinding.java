// Stand-in for the renamed service binding of Play's in-app update library: the handler on which
// calls to the bound store service are posted.
package app.core;

import android.os.Handler;
import android.os.HandlerThread;

public class ServiceBinding {
    private final Handler handler;

    public ServiceBinding() {
        HandlerThread thread = new HandlerThread("UpdateServiceBinding");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public Handler getHandler() {
        return handler;
    }
}
