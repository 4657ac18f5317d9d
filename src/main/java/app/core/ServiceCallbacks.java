/*
 * Binder interface with two callbacks, each taking a name, an extras Bundle and a reply callback;
 * either may throw RemoteException.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallbacks extends IInterface {
   void onQueryResult(String name, Bundle extras, QueryCallback callback) throws RemoteException;

   void onLaunchResult(String name, Bundle extras, LaunchCallback callback) throws RemoteException;
}
