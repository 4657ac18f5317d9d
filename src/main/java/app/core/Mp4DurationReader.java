/*
 * Walks the MP4 boxes in a buffer to find the movie box and then its media header box. It converts
 * the header's duration from timescale units to milliseconds and caches any positive result in
 * durationMs.
 */
package app.core;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

/**
 * Reads the duration of MP4 data held in a {@link ByteBuffer}, in milliseconds, and keeps it once known.
 */
public final class Mp4DurationReader {

    public long durationMs;

    public Mp4DurationReader(long durationMs, long reserved) {
        this.durationMs = durationMs;
    }

    /**
     * A positive cached duration skips parsing; zero or less means unknown, so a read that
     * returned 0 is tried again on the next call. Any RuntimeException or IOException, including a
     * missing box or a zero timescale, yields 0.
     */
    public long readDurationMs(ByteBuffer byteBuffer) {
        if (this.durationMs > 0) {
            return this.durationMs;
        }
        try {
            // lets the IOException catch compile; the parser may throw it undeclared
            if (false) {
                throw (IOException) null;
            }
            // Flipping a duplicate sets its limit to the caller's current position and its
            // position to 0. This reads the bytes written so far while the caller's buffer keeps
            // its own position and limit.
            ByteBuffer duplicate = byteBuffer.duplicate();
            ((Buffer)duplicate).flip();
            ByteSource memoryDataBlock = new ByteSource(duplicate);
            ExoMediaContainer container = new BoxParser(memoryDataBlock, BoxRegistry.DEFAULT);
            // Uses a LazyBoxList while the container still has a data source and more boxes to
            // read; otherwise it uses the boxes already parsed.
            Iterator hasNext = (container.dataSource != null && container.nextBox != ExoMediaContainer.END
                    ? new LazyBoxList(container.boxes, container) : container.boxes).iterator();
            MediaHeaderBox movieHeaderBox = null;
            ExoMediaContainer movieBox;
            while (true) {
                if (hasNext.hasNext()) {
                    Box next = (Box) hasNext.next();
                    if (next instanceof MovieBox) {
                        movieBox = (MovieBox) next;
                        break;
                    }
                } else {
                    movieBox = null;
                    break;
                }
            }

            Iterator hasNext2 = (movieBox.dataSource != null && movieBox.nextBox != ExoMediaContainer.END
                    ? new LazyBoxList(movieBox.boxes, movieBox) : movieBox.boxes).iterator();
            while (true) {
                if (hasNext2.hasNext()) {
                    Box next = (Box) hasNext2.next();
                    if (next instanceof MediaHeaderBox) {
                        movieHeaderBox = (MediaHeaderBox) next;
                        break;
                    }
                    continue;
                }
                break;
            }
            MediaHeaderBox mediaHeaderBox = movieHeaderBox;
            // Example: a duration of 270000 at timescale 90000 gives 270000 * 1000 / 90000 = 3000
            // ms. Multiplying before dividing keeps sub-second precision that dividing first would
            // lose.
            this.durationMs = mediaHeaderBox.duration * 1000L / mediaHeaderBox.timescale;
            return this.durationMs;
        } catch (RuntimeException | IOException e) {
            return 0L;
        }
    }

    public Mp4DurationReader(long durationMs) {
        this.durationMs = durationMs;
    }

    public Mp4DurationReader() {}
}
