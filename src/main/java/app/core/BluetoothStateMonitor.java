package app.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Watches the Bluetooth state for the nearby broadcaster service and reports the BLE error code
 * to its listeners: 0 usable, 2 Bluetooth off, 3 not supported, 5 nearby permission missing.
 * The service registers {@link #stateReceiver} for the adapter state broadcasts.
 */
public class BluetoothStateMonitor {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_BLUETOOTH_OFF = 2;
    public static final int ERROR_NOT_SUPPORTED = 3;
    public static final int ERROR_PERMISSION_MISSING = 5;

    public final Context context;
    public final Handler handler;
    /** Listeners, each with the executor it is told on. */
    public final HashMap<BluetoothStateListener, Executor> listeners = new HashMap<>();
    public final BroadcastReceiver stateReceiver;
    public boolean receiverRegistered;
    /** Last error code found. */
    public int errorCode;

    public BluetoothStateMonitor(Context context, Looper looper) {
        this.context = context;
        this.handler = new Handler(looper);
        this.stateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                updateState(0);
            }
        };
    }

    /**
     * Event 0 reads the adapter state again and tells the listeners when the error code changed.
     * Any other event (13 when the service stops) is not a state change: nothing is read or sent.
     */
    public void updateState(int event) {
        if (event != 0) {
            return;
        }
        int code = readErrorCode();
        if (code == this.errorCode) {
            return;
        }
        this.errorCode = code;
        for (Map.Entry<BluetoothStateListener, Executor> entry : listeners.entrySet()) {
            final BluetoothStateListener listener = entry.getKey();
            entry.getValue().execute(() -> listener.onBluetoothStateChanged(code));
        }
    }

    private int readErrorCode() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        if (adapter == null
                || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return ERROR_NOT_SUPPORTED;
        }
        for (String permission : PermissionChecker.missingNearbyPermissions()) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return ERROR_PERMISSION_MISSING;
            }
        }
        try {
            if (!adapter.isEnabled()) {
                return ERROR_BLUETOOTH_OFF;
            }
        } catch (SecurityException e) {
            return ERROR_PERMISSION_MISSING;
        }
        return ERROR_NONE;
    }
}
