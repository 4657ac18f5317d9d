// Stand-in for a renamed interface of the bundled Play services client: told when its service binds or unbinds.
package app.core;

import android.os.IBinder;

public interface ServiceConnectionListener {

    void onServiceConnected(IBinder binder);

    /** unexpected is true when the connection was lost rather than closed. */
    void onServiceDisconnected(boolean unexpected);
}
