package app.core;

/**
 * A 16-byte id read as two big-endian longs, as carried in a nearby device's advertisement.
 * durationMs is the first long, which is compared with the listening controller's id; second is
 * the rest. A payload of the wrong length gives the zero id.
 */
public final class LegacyBoxHeader {
    public final long durationMs;
    public final long second;

    public LegacyBoxHeader(long first, long second) {
        this.durationMs = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return Long.toHexString(this.durationMs) + "-" + Long.toHexString(this.second);
    }
}
