// Stand-in for a renamed class of the bundled mp4parser (isoparser): MovieHeaderBox ("mvhd", the movie's time scale and duration).
package app.core;

import java.nio.ByteBuffer;

/**
 * The movie header: {@link #timescale} units per second and the {@link #duration} in those units
 * (-1 when the file gives it as unknown). Version 1 headers have 64-bit times, version 0 32-bit ones.
 */
public final class MediaHeaderBox implements Box {
    private final long size;
    public int version;
    public long creationTime;
    public long modificationTime;
    public long timescale;
    public long duration;

    public MediaHeaderBox(long size) {
        this.size = size;
    }

    /** Reads the box content (after the header). */
    public void parse(ByteBuffer content) {
        this.version = content.get() & 0xFF;
        content.position(content.position() + 3);
        if (this.version == 1) {
            this.creationTime = content.getLong();
            this.modificationTime = content.getLong();
            this.timescale = content.getInt() & 0xFFFFFFFFL;
            this.duration = content.getLong();
        } else {
            this.creationTime = content.getInt() & 0xFFFFFFFFL;
            this.modificationTime = content.getInt() & 0xFFFFFFFFL;
            this.timescale = content.getInt() & 0xFFFFFFFFL;
            long value = content.getInt() & 0xFFFFFFFFL;
            this.duration = value == 0xFFFFFFFFL ? -1 : value;
        }
    }

    @Override
    public String getType() {
        return "mvhd";
    }

    @Override
    public long getSize() {
        return this.size;
    }
}
