// Stand-in for a renamed network callback of the ads SDK (play-services-ads network monitor).
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Kind 2: keeps the current default network in the owner MultiRoleAdapter's target (null once it
 * is lost), under the MultiRoleAdapter class lock.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object owner;

    public NetworkStateCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAvailable(Network network) {
        if (kind == 2) {
            synchronized (MultiRoleAdapter.class) {
                ((MultiRoleAdapter) owner).target = network;
            }
        }
    }

    @Override
    public void onLost(Network network) {
        if (kind == 2) {
            synchronized (MultiRoleAdapter.class) {
                ((MultiRoleAdapter) owner).target = null;
            }
        }
    }
}
