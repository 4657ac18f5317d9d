// Stand-in for a renamed class of the bundled mp4parser (isoparser): its box parser (PropertyBoxParserImpl), which
// reads a box header and makes the box class of that type.
package app.core;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Reads box headers (32-bit size and type; size 1 means a 64-bit size follows, size 0 means the box
 * runs to the end) and builds the box: "moov" a {@link MovieBox}, "mvhd" a {@link MediaHeaderBox},
 * any other type a {@link SkippedBox} that only keeps its type and size.
 */
public class BoxRegistry {
    public static final BoxRegistry DEFAULT = new BoxRegistry();

    /** A box of a type this parser does not read. */
    public static final class SkippedBox implements Box {
        public final String type;
        public final long size;

        public SkippedBox(String type, long size) {
            this.type = type;
            this.size = size;
        }

        @Override
        public String getType() {
            return this.type;
        }

        @Override
        public long getSize() {
            return this.size;
        }
    }

    /**
     * The box starting at {@code offset} of {@code source}, which may not reach past {@code end};
     * null when no whole header is left. A box whose size does not fit throws.
     */
    public Box parseBox(ByteSource source, long offset, long end) {
        if (end - offset < 8) {
            return null;
        }
        ByteBuffer header = source.map(offset, 8);
        long size = header.getInt() & 0xFFFFFFFFL;
        byte[] fourcc = new byte[4];
        header.get(fourcc);
        String type = new String(fourcc, StandardCharsets.ISO_8859_1);
        int headerSize = 8;
        if (size == 1) {
            if (end - offset < 16) {
                return null;
            }
            size = source.map(offset + 8, 8).getLong();
            headerSize = 16;
        } else if (size == 0) {
            size = end - offset;
        }
        if (size < headerSize || offset + size > end) {
            throw new IllegalStateException("box " + type + " of size " + size + " does not fit");
        }
        ByteSource content = source.slice(offset + headerSize, size - headerSize);
        switch (type) {
            case "moov": {
                MovieBox box = new MovieBox(size);
                box.initContainer(content, content.size(), this);
                return box;
            }
            case "mvhd": {
                MediaHeaderBox box = new MediaHeaderBox(size);
                box.parse(content.map(0, content.size()));
                return box;
            }
            default:
                return new SkippedBox(type, size);
        }
    }
}
