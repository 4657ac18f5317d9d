/*
 * A callback that is given an IBinder and is told when the connection opens or closes.
 */
package app.core;

import android.os.IBinder;

public interface BinderCallback {
    void onBinderReceived(IBinder iBinder);

    void onConnectionChanged(boolean connected);
}
