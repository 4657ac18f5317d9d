package app.core;

import android.net.ConnectivityManager;

/** Base of the app's network callbacks registered with the ConnectivityManager. */
public class NetworkCallback extends ConnectivityManager.NetworkCallback {
}
