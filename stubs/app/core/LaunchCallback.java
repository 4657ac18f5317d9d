// Stand-in for a renamed AIDL callback interface of Play Core (the launch-result callback of a service call).
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Receives the result bundle of a launch request made to a Play service. */
public interface LaunchCallback extends IInterface {
    void onResult(Bundle result) throws RemoteException;
}
