/*
 * Holds the state of one Bluetooth LE scan: the platform scanner and its callback, a status code,
 * a mode, scan, Bluetooth and location flags, and a map of listeners. Stopping a scan ends the
 * platform scan if one is running and then queues status event 11 or 12 as a BleTask on the
 * handler's looper; handleEvent runs the same kind of task at once on the caller's thread. setMode
 * and setStatus store the new value and then give each listener's executor a ListenerNotifyTask
 * built from that listener's map entry. The location flag is read once, in the constructor.
 */
package app.core;

import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Wrapper around the platform {@link BluetoothLeScanner} that owns the
 * scan lifecycle.
 */
public final class BleScanManager {
    public final smsf context;
    /**
     * Bound to the looper passed to the constructor, so every task from postStatusAsync runs on
     * that looper's thread.
     */
    public final Handler handler;
    public final BluetoothManager bluetoothManager;
    /**
     * Not assigned in the constructor, so it is null until set elsewhere; stopScanning touches it
     * only while scanning is true.
     */
    public BluetoothLeScanner scanner;
    public final ScanCallbackImpl scanCallback;
    public final Object lock;
    public int status;
    public boolean scanning;
    public boolean bluetoothEnabled;
    public boolean locationEnabled;

    public final EventReceiver retryHandler;
    /** The Bluetooth/location state receiver: the same object as {@link #retryHandler}. */
    public final EventReceiver receiver;
    /** True while {@link #receiver} is registered with the context. */
    public boolean receiverRegistered;
    /**
     * Raw map whose values are cast to Executor in setMode and setStatus, so each value must be an
     * Executor or those loops throw ClassCastException.
     */
    public final HashMap listeners;
    public int mode;
    public static final int STATE_IDLE = 0;

    public BleScanManager(smsf context, Looper looper) {
        this.context = context;
        this.handler = new Handler(looper);
        this.bluetoothManager =
                (BluetoothManager) context.getSystemService("bluetooth");
        this.scanCallback = new ScanCallbackImpl(this);
        this.lock = new Object();
        this.status = 0;
        this.scanning = false;
        this.bluetoothEnabled = false;
        // A snapshot taken at construction; it is not refreshed by any method here.
        this.locationEnabled = isLocationEnabled();
        this.retryHandler = new EventReceiver(1, this);
        // Both fields name one receiver object, so registering or unregistering through either
        // name affects the other.
        this.receiver = this.retryHandler;
        this.listeners = new HashMap();
        this.mode = 0;
    }

    /**
     * On API 28 and later LocationHelper decides; on older levels location counts as on if either
     * the network or the gps provider is enabled. A SecurityException from the query gives false
     * rather than propagating.
     */
    public final boolean isLocationEnabled() {
        LocationManager locationManager =
                (LocationManager) context.getSystemService("location");
        boolean z = false;
        try {
            int sdkLevel = BuildInfo.sdkLevel;
            if (Build.VERSION.SDK_INT >= 28) {
                z = LocationHelper.isLocationEnabled(locationManager);
            } else if (locationManager.isProviderEnabled("network") ||
                    locationManager.isProviderEnabled("gps")) {
                z = true;
            }
            return z;
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Posts status 12 when z is true and 11 when it is false, even if no scan was running, so
     * callers always get one status event per call.
     */
    public final void stopScanning(boolean z) {
        if (scanning) {
            try {
                // SecurityException and IllegalStateException from stopScan are caught and
                // dropped, so this call never fails on them.
                scanner.stopScan(scanCallback);
            } catch (SecurityException e) {
                e.toString();
            } catch (IllegalStateException e2) {
                e2.toString();
            }
            // Cleared even when stopScan threw, so a second call skips stopScan.
            scanning = false;
        }
        if (!z) {
            postStatusAsync(11);
        } else {
            postStatusAsync(12);
        }
    }

    /** Handles event {@code i} now, on the calling thread (what {@link #postStatusAsync} does later). */
    public final void handleEvent(int i) {
        new BleTask(this, i, 1).run();
    }

    public final void postStatusAsync(int i) {
        // Unlike handleEvent, the task runs later on the handler's looper, after anything already
        // queued there.
        this.handler.post(new BleTask(this, i, 1));
    }

    public final void setMode(int i) {
        // Stored before the loop, so any listener task that reads mode sees the new value.
        this.mode = i;
        for (Map.Entry entry : (Set<Map.Entry>) this.listeners.entrySet()) {
            ((Executor) entry.getValue()).execute(new ListenerNotifyTask(entry, 2));
        }
    }

    public final void setStatus(int i) {
        // Stored before dispatch, as in setMode; with no listeners the value changes and nothing
        // is notified.
        this.status = i;
        for (Map.Entry entry : (Set<Map.Entry>) this.listeners.entrySet()) {
            ((Executor) entry.getValue()).execute(new ListenerNotifyTask(entry, 3));
        }
    }

}
