package app.core;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The MP4 duration reader (the bundled mp4parser copy) on files built here: ftyp, mdat, moov with its mvhd. */
@RunWith(RobolectricTestRunner.class)
public class Mp4DurationTest {

    @Test
    public void durationComesFromTheMovieHeaderAfterTheMediaData() {
        // Version 0 (32-bit times) after a media box with a 64-bit size, as a recorder writes it.
        ByteBuffer file = written(box("ftyp", bytes("isom", 0, 0)), largeBox("mdat", 300),
                box("moov", box("udta", new byte[12]), box("mvhd", header(0, 90000, 270000))));
        int position = file.position();
        Mp4DurationReader reader = new Mp4DurationReader();
        assertEquals(3000, reader.readDurationMs(file));
        assertEquals(position, file.position());
        // Once known, the duration is kept.
        assertEquals(3000, reader.readDurationMs(written(box("ftyp", bytes("isom", 0, 0)))));

        // Version 1 has 64-bit times: 14 hours at 90 kHz does not fit in 32 bits.
        long ticks = 90000L * 3600 * 14;
        assertEquals(14 * 3600_000L, new Mp4DurationReader().readDurationMs(
                written(box("moov", box("mvhd", header(1, 90000, ticks))))));
    }

    @Test
    public void unreadableFilesGiveZeroAndAreReadAgain() {
        Mp4DurationReader reader = new Mp4DurationReader();
        // No movie box (a recording cut before its end was written).
        assertEquals(0, reader.readDurationMs(written(box("ftyp", bytes("isom", 0, 0)), box("mdat", new byte[40]))));
        // A box larger than the data.
        ByteBuffer cut = written(box("moov", box("mvhd", header(0, 1000, 5000))));
        cut.position(cut.position() - 10);
        assertEquals(0, reader.readDurationMs(cut));
        // A time scale of 0.
        assertEquals(0, reader.readDurationMs(written(box("moov", box("mvhd", header(0, 0, 5000))))));
        assertEquals(5000, reader.readDurationMs(written(box("moov", box("mvhd", header(0, 1000, 5000))))));
    }

    /** The boxes as a recorder leaves them in its buffer: written from 0, the position after the last byte. */
    private static ByteBuffer written(byte[]... boxes) {
        ByteBuffer buffer = ByteBuffer.allocate(4096);
        for (byte[] box : boxes) {
            buffer.put(box);
        }
        return buffer;
    }

    private static byte[] box(String type, byte[]... content) {
        int size = 8;
        for (byte[] part : content) {
            size += part.length;
        }
        ByteBuffer box = ByteBuffer.allocate(size).putInt(size).put(type.getBytes());
        for (byte[] part : content) {
            box.put(part);
        }
        return box.array();
    }

    private static byte[] largeBox(String type, int contentSize) {
        return ByteBuffer.allocate(16 + contentSize).putInt(1).put(type.getBytes()).putLong(16 + contentSize).array();
    }

    /** An mvhd body: version, flags, times, then the rest of a real header (rate, volume, matrix...) as zeros. */
    private static byte[] header(int version, int timescale, long duration) {
        ByteBuffer body = ByteBuffer.allocate(version == 1 ? 112 : 100).putInt(version << 24);
        if (version == 1) {
            body.putLong(0).putLong(0).putInt(timescale).putLong(duration);
        } else {
            body.putInt(0).putInt(0).putInt(timescale).putInt((int) duration);
        }
        return body.array();
    }

    private static byte[] bytes(String brand, int minor, int compatible) {
        return ByteBuffer.allocate(12).put(brand.getBytes()).putInt(minor).putInt(compatible).array();
    }
}
