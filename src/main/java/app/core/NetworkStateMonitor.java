/*
 * Holds the context, API info, callback and telephony service needed to track network state, and
 * passes the listener and component to NetworkMonitorBase. The static STATE_MAP, filled once at
 * class load, collapses the platform's detailed network states into five connection states. For
 * example, AUTHENTICATING and OBTAINING_IPADDR both become CONNECTING.
 */
package app.core;

import android.content.Context;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

public final class NetworkStateMonitor extends NetworkMonitorBase {

    public final Context context;
    public final ApiInfo apiInfo;
    public final StateCallback callback;
    public int currentState;
    public final TelephonyManager telephonyManager;
    // Maps NetworkInfo.DetailedState ordinals to connection states
    public static final SparseArray STATE_MAP = new SparseArray();

    static {
        STATE_MAP.put(NetworkInfo.DetailedState.CONNECTED.ordinal(), ConnectionState.CONNECTED);
        STATE_MAP.put(NetworkInfo.DetailedState.AUTHENTICATING.ordinal(), ConnectionState.CONNECTING);
        STATE_MAP.put(NetworkInfo.DetailedState.CONNECTING.ordinal(), ConnectionState.CONNECTING);
        STATE_MAP.put(NetworkInfo.DetailedState.OBTAINING_IPADDR.ordinal(), ConnectionState.CONNECTING);
        STATE_MAP.put(NetworkInfo.DetailedState.DISCONNECTING.ordinal(), ConnectionState.DISCONNECTING);
        // BLOCKED, FAILED, IDLE and SCANNING are all treated as disconnected.
        STATE_MAP.put(NetworkInfo.DetailedState.BLOCKED.ordinal(), ConnectionState.DISCONNECTED);
        STATE_MAP.put(NetworkInfo.DetailedState.DISCONNECTED.ordinal(), ConnectionState.DISCONNECTED);
        STATE_MAP.put(NetworkInfo.DetailedState.FAILED.ordinal(), ConnectionState.DISCONNECTED);
        STATE_MAP.put(NetworkInfo.DetailedState.IDLE.ordinal(), ConnectionState.DISCONNECTED);
        STATE_MAP.put(NetworkInfo.DetailedState.SCANNING.ordinal(), ConnectionState.DISCONNECTED);
        STATE_MAP.put(NetworkInfo.DetailedState.SUSPENDED.ordinal(), ConnectionState.SUSPENDED);
        STATE_MAP.put(NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK.ordinal(), ConnectionState.CONNECTING);
        STATE_MAP.put(NetworkInfo.DetailedState.VERIFYING_POOR_LINK.ordinal(), ConnectionState.CONNECTING);
    }

    public NetworkStateMonitor(Context context, ApiInfo apiInfo, StateCallback callback, StateListener listener, Component component) {
        super(listener, component);
        this.context = context;
        this.apiInfo = apiInfo;
        this.callback = callback;
        // The service is looked up by the "phone" name and cast directly to TelephonyManager.
        this.telephonyManager = (TelephonyManager) context.getSystemService("phone");
    }
}
