/*
 * IInterface listener that passes results to a callback and reports status.
 */
package app.core;

import android.os.IInterface;

public interface ResultListener2 extends IInterface {
    void onResult(RemoteServiceInterface2 remoteServiceInterface2, ResultCallback callback);

    AdapterHolder getStatus();
}
