/*
 * Builds identifier strings from ten bytes of time, counter and process data rendered as hex,
 * followed by a per-process hash prefix. SEED_HASH is fixed once per class load and COUNTER is
 * shared by all instances, so ids made in the same millisecond still differ in their counter bytes
 * until the counter wraps.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueIdGenerator {
    public static final String SEED_HASH;
    public static final AtomicLong COUNTER = new AtomicLong(0);
    public final String value;

    static {
        StringBuilder sb = new StringBuilder();
        sb.append((Object) UUID.randomUUID());
        sb.append(System.currentTimeMillis());
        SEED_HASH = CodecUtils.hash(sb.toString());
    }

    // Combines seconds, milliseconds, a counter, the process id and a per-process hash.
    public UniqueIdGenerator() {
        long time = new Date().getTime();
        long seconds = time / 1000L;
        long millis = time % 1000L;
        ByteBuffer allocate = ByteBuffer.allocate(4);
        // Seconds since the epoch keep their low 32 bits; ByteBuffer writes big-endian by default,
        // so array holds the most significant byte first.
        allocate.putInt((int) seconds);
        ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
        allocate.order(byteOrder);
        ((Buffer) allocate).position(0);
        byte[] array = allocate.array();
        byte[] shortBytes = toShortBytes(millis);
        // Only the low 16 bits of the counter and pid survive, so the counter bytes repeat every
        // 65536 ids.
        byte[] shortBytes2 = toShortBytes(COUNTER.incrementAndGet());
        byte[] shortBytes3 = toShortBytes((long) Integer.valueOf(android.os.Process.myPid()).shortValue());
        String hex = CodecUtils.toHex(new byte[]{array[0], array[1], array[2], array[3], shortBytes[0], shortBytes[1], shortBytes2[0], shortBytes2[1], shortBytes3[0], shortBytes3[1]});
        // The id is hex characters 0 to 20 followed by the first 12 characters of SEED_HASH,
        // uppercased with the US locale so the device locale does not change the result.
        this.value = String.format(Locale.US, "%s%s%s%s", new Object[]{hex.substring(0, 12), hex.substring(12, 16), hex.subSequence(16, 20), SEED_HASH.substring(0, 12)}).toUpperCase(Locale.US);
    }

    public static byte[] toShortBytes(long j) {
        ByteBuffer allocate = ByteBuffer.allocate(2);
        // The cast keeps the low 16 bits, e.g. 70000 becomes 4464, stored as bytes 0x11, 0x70.
        allocate.putShort((short) ((int) j));
        allocate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) allocate).position(0);
        return allocate.array();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
