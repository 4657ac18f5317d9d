// Stand-in for a renamed R8-merged class of the ads SDK: a gads config flag (key and default value); the same
// merged class also serves as volley's ByteArrayPool and as a plain holder whose lock field carries a value.
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class ConfigFlag {
    /** Flag value types. */
    public static final int TYPE_BOOLEAN = 1;
    public static final int TYPE_LONG = 2;
    public static final int TYPE_INT = 3;
    public static final int TYPE_STRING = 4;

    /** Holder role: the value given to the holder constructor (a callback, a byte array, ...). */
    public Object lock;
    /** Holder role: the number given with the value. */
    public final int kind;

    /** Flag role: the key under which the flag is stored, its type and default value. */
    public final String key;
    public final int type;
    public final Object defaultValue;

    /** Pool role: buffers kept for reuse, by last use and by size, and their total size limit. */
    private final List<byte[]> buffersByLastUse = new LinkedList<>();
    private final List<byte[]> buffersBySize = new ArrayList<>(64);
    private int currentSize;
    private final int sizeLimit;

    private ConfigFlag(String key, int type, Object defaultValue) {
        this.key = key;
        this.type = type;
        this.defaultValue = defaultValue;
        this.kind = 0;
        this.sizeLimit = 0;
    }

    /** Holder of value, tagged with kind. */
    public ConfigFlag(Object value, int kind) {
        this.lock = value;
        this.kind = kind;
        this.key = null;
        this.type = 0;
        this.defaultValue = null;
        this.sizeLimit = 0;
    }

    /** Byte array pool that keeps at most sizeLimit bytes of released buffers. */
    public ConfigFlag(int sizeLimit, byte unused) {
        this.sizeLimit = sizeLimit;
        this.kind = 0;
        this.key = null;
        this.type = 0;
        this.defaultValue = null;
    }

    public static ConfigFlag create(String key, boolean defaultValue) {
        return ofBoolean(key, defaultValue);
    }

    public static ConfigFlag ofBoolean(String key, boolean defaultValue) {
        return new ConfigFlag(key, TYPE_BOOLEAN, Boolean.valueOf(defaultValue));
    }

    public static ConfigFlag ofLong(long defaultValue, String key) {
        return new ConfigFlag(key, TYPE_LONG, Long.valueOf(defaultValue));
    }

    public static ConfigFlag ofInt(String key, int defaultValue) {
        return new ConfigFlag(key, TYPE_INT, Integer.valueOf(defaultValue));
    }

    public static ConfigFlag ofString(String key, String defaultValue) {
        return new ConfigFlag(key, TYPE_STRING, defaultValue);
    }

    /** Returns a pooled buffer of at least len bytes, or a new one. */
    public synchronized byte[] acquire(int len) {
        for (int i = 0; i < this.buffersBySize.size(); i++) {
            byte[] buf = this.buffersBySize.get(i);
            if (buf.length >= len) {
                this.currentSize -= buf.length;
                this.buffersBySize.remove(i);
                this.buffersByLastUse.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }

    /** Gives a buffer back; the oldest buffers are dropped while the pool is over its limit. */
    public synchronized void release(byte[] buf) {
        if (buf == null || buf.length > this.sizeLimit) {
            return;
        }
        this.buffersByLastUse.add(buf);
        int pos = Collections.binarySearch(this.buffersBySize, buf, (a, b) -> a.length - b.length);
        if (pos < 0) {
            pos = -pos - 1;
        }
        this.buffersBySize.add(pos, buf);
        this.currentSize += buf.length;
        while (this.currentSize > this.sizeLimit) {
            byte[] oldest = this.buffersByLastUse.remove(0);
            this.buffersBySize.remove(oldest);
            this.currentSize -= oldest.length;
        }
    }
}
