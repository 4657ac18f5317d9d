package app.core;

import android.graphics.Bitmap;

import java.time.Instant;
import java.util.ArrayList;

/**
 * One remote device (camera phone) as the viewer side sees it: the entry of the device list and
 * the last known state of the device, which is replayed to a listener that starts following it.
 */
public class RemoteDevice {
    /** System id of the device. */
    public final long id;
    /** Same as {@link #id}. */
    public final long systemId;
    /** Id of the share through which this account sees the device, 0 when it owns it. */
    public long shareId;
    public String name;
    /** Same as {@link #name}. */
    public String displayName;
    /** Same as {@link #name}. */
    public String title;
    /** Name of the account that owns the device (for a shared device). */
    public String account;
    /** True when the signed-in account owns the device, false when it is shared with it. */
    public boolean owned;
    /** Recordings waiting to be downloaded from the device ({@link UriRecord}s). */
    public ArrayList records = new ArrayList();

    // ---- connection ----------------------------------------------------------------------------

    public boolean connected;
    public boolean connecting;
    /** When the current connection attempt started. */
    public Instant connectingSince;
    /** True when the device can be reached at all (known to the server and linked). */
    public boolean reachable;
    public boolean online;
    public boolean closed;
    public boolean failed;
    public Object lastError;
    /** When the device was last seen online. */
    public Instant lastSeen;
    /** Whether the device is hidden from the list. */
    public boolean hidden;
    /** Whether the device's camera service is enabled. */
    public boolean enabled;
    /** Latest thumbnail of the camera, or null. */
    public Bitmap thumbnail;
    /** Status icon and text of the list row. */
    public ObjectPair statusPair;
    public DeviceInfo deviceInfo;
    /** Device options as sent by the device. */
    public Object options;

    // ---- state replayed to a new listener ------------------------------------------------------

    /** Whether the device service connection is up. */
    public boolean running;
    public CameraSettings codec;
    public Pool width;
    public CameraCapabilities height;
    public int fps;
    public MotionSensorStatus audioRate;
    public boolean audioChannels;
    public MotionSensorSettings muted;
    public boolean duration;
    public int offset;
    public TaggedHolder2 looping;

    public RemoteDevice(long id, String name) {
        this.id = id;
        this.systemId = id;
        this.name = name;
        this.displayName = name;
        this.title = name;
        this.reachable = true;
    }

    @Override
    public String toString() {
        return "RemoteDevice{id=" + this.id + ", name=" + this.name + ", connected=" + this.connected + "}";
    }
}
