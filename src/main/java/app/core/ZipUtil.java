/*
 * Finds a ZIP archive's end-of-central-directory record. It reads the tail of the file into a
 * little-endian buffer and scans backwards for the record's signature. The result pairs a slice
 * that starts at the record with the record's absolute offset in the file, or is null if no record
 * is found.
 */
package app.core;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ZipUtil {
    public static final CacheHolder cache = new CacheHolder(12);

    public static Pair findEndOfCentralDirectory(RandomAccessFile randomAccessFile, int maxCommentSize) throws IOException {
        long length = randomAccessFile.length();
        // 22 bytes is the size of a record with an empty comment, so a shorter file cannot contain
        // one.
        if (length < 22) {
            return null;
        }
        // Reads the 22-byte record plus at most maxCommentSize bytes of comment. For example, a
        // 100-byte file with maxCommentSize 65535 gives min(65535, 78) = 78, so all 100 bytes are
        // read from offset 0.
        int min = (int) Math.min((long) maxCommentSize, length - 22);
        ByteBuffer buffer = ByteBuffer.allocate(min + 22);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        long bufferOffset = length - ((long) buffer.capacity());
        randomAccessFile.seek(bufferOffset);
        randomAccessFile.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        checkLittleEndian(buffer);
        int eocdIndex = -1;
        int capacity = buffer.capacity();
        if (capacity >= 22) {
            int lastStart = capacity - 22;
            int maxCommentLength = Math.min(lastStart, 65535);
            // Trying comment lengths from 0 upward moves the candidate start backwards from the
            // end. The match closest to the end of the file whose comment-length field agrees
            // therefore wins.
            for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
                int start = lastStart - commentLength;
                // 101010256 is the end-of-central-directory signature; the record's comment length must match
                if (buffer.getInt(start) == 101010256 && ((char) buffer.getShort(start + 20)) == commentLength) {
                    eocdIndex = start;
                    break;
                }
            }
        }
        if (eocdIndex != -1) {
            ((Buffer) buffer).position(eocdIndex);
            ByteBuffer slice = buffer.slice();
            slice.order(ByteOrder.LITTLE_ENDIAN);
            // The offset is the buffer's start in the file plus the record's index within the
            // buffer.
            return Pair.create(slice, Long.valueOf(bufferOffset + ((long) eocdIndex)));
        }
        return null;
    }

    public static void checkLittleEndian(ByteBuffer byteBuffer) {
        if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }
}
