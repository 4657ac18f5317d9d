/*
 * Holds the state of a BLE advertiser that broadcasts a payload under a fixed service UUID. Status
 * codes and the transmit power mode are stored on this object and then fanned out to every
 * registered listener, each on its own Executor. postStatus defers a BleTask to the handler's
 * looper, while setState runs one at once on the calling thread. stop halts advertising only if it
 * is running, then always posts a status.
 */
package app.core;

import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class BleAdvertiser implements StateHost
{
    /**
     * The 128-bit UUID follows the Bluetooth base form, with only the 16-bit part differing.
     */
    public static final ParcelUuid SERVICE_UUID;
    public final NearbyBroadcasterService context;
    /**
     * Maps each listener to the Executor its notifications run on; notifyStatus and notifyMode
     * read the values as Executors.
     */
    public final HashMap listeners;
    public final byte[] payload;
    public final Handler handler;
    public final BluetoothManager bluetoothManager;
    public final AdvertisingCallback callback;
    public final EventReceiver timeoutReceiver;
    public BluetoothLeAdvertiser advertiser;
    public final Object lock;
    public final SecureRandom random;
    public int txPower;
    public boolean advertising;
    public boolean stopping;
    public int status;
    /** True while {@link #timeoutReceiver} is registered for the Bluetooth state broadcasts. */
    public boolean receiverRegistered;

    static
    {
        SERVICE_UUID = ParcelUuid.fromString("0000ABCD-0000-1000-8000-00805F9B34FB");
    }

    /**
     * A SecurityException from stopAdvertising leaves advertising true. In every case a status is
     * still posted: 12 when clear is set, otherwise 11.
     */
    public final void stop(boolean clear)
    {
        if (advertising)
        {
            try
            {
                advertiser.stopAdvertising(callback);
                advertising = false;
            }
            catch (SecurityException caught)
            {
                // The exception is dropped so that the status below is still posted.
                caught.toString();
            }
        }
        if (!clear)
        {
            postStatus(11);
        }
        else
        {
            postStatus(12);
        }
    }

    /**
     * The task is queued on the handler, so it runs later on the looper's thread, not inside the
     * caller.
     */
    public final void postStatus(int newStatus)
    {
        handler.post(new BleTask(this, newStatus, 0));
    }

    public final void notifyStatus(int newStatus)
    {
        // Stored before the dispatch, so a listener that reads status sees the new value.
        status = newStatus;
        for (Map.Entry entry : (Set<Map.Entry>)listeners.entrySet())
            ((Executor)entry.getValue()).execute(new ListenerNotifyTask(entry, 0));
    }

    /** A timer of the state machine fired: event {@code event} is handled now, on the handler's thread. */
    @Override
    public final void setState(int event)
    {
        new BleTask(this, event, 0).run();
    }

    /** Same as {@link #notifyMode}. */
    @Override
    public final void setSubState(int mode)
    {
        notifyMode(mode);
    }

    /**
     * Stores the mode in txPower and notifies every listener with task kind 1, compared with kind
     * 0 for status changes.
     */
    public final void notifyMode(int newMode)
    {
        txPower = newMode;
        for (Map.Entry entry : (Set<Map.Entry>)listeners.entrySet())
            ((Executor)entry.getValue()).execute(new ListenerNotifyTask(entry, 1));
    }

    /**
     * advertiser is left null here; stop only touches it while advertising is true.
     */
    public BleAdvertiser(NearbyBroadcasterService context, Looper looper, byte[] payload)
    {
        random = new SecureRandom();
        this.payload = payload;
        this.context = context;
        // All posted BleTasks run on the given looper.
        handler = new Handler(looper);
        // "bluetooth" is the system service name for BluetoothManager.
        bluetoothManager = (BluetoothManager)context.getSystemService("bluetooth");
        callback = new AdvertisingCallback(this);
        lock = new Object();
        txPower = 0;
        advertising = false;
        stopping = false;
        timeoutReceiver = new EventReceiver(0, this);
        listeners = new HashMap();
        status = 0;
    }
}
