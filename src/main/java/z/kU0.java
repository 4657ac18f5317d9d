/*
 * Serves a fixed in-memory byte array as a readable source. a opens a window given a start
 * position and an optional length, e copies bytes out of that window in order, h reports the Uri
 * of the current open, and j closes it. holder keeps the array across opens, while data, uri,
 * readPosition and bytesRemaining describe only the current open.
 */
package z;

import app.core.*;

import android.net.Uri;

import app.core.BaseException;
import app.core.DataSourceHolder;
import app.core.Preconditions2;

public final class kU0 extends OT0 {
    public byte[] data;
    public final DataSourceHolder holder;
    public boolean opened;
    public Uri uri;
    public int readPosition;
    public int bytesRemaining;

    /**
     * The array is kept in holder for every later open; an empty array is rejected through
     * Preconditions2.checkArgument.
     */
    public kU0(byte[] bytes) {
        super(false);
        this.holder = new DataSourceHolder(9, bytes);
        boolean valid = true;
        if (bytes.length <= 0) {
            valid = false;
        }
        Preconditions2.checkArgument(valid);
    }

    @Override
    public final long a(LX0 dataSpec) throws BaseException {
        // g runs before the window is computed, and k runs after opened is set.
        g(dataSpec);
        Uri uri = dataSpec.a;
        this.uri = uri;
        byte[] bytes = (byte[]) this.holder.value;
        this.data = bytes;
        int length = bytes.length;
        // A start equal to the length is allowed and gives an empty window whose first read
        // returns -1; a start beyond it throws.
        if (dataSpec.c > length) {
            throw new BaseException();
        }
        // The cast cannot overflow because c is at most the array length here.
        int position = (int) dataSpec.c;
        this.readPosition = position;
        int bytesRemainingFormula = length - position;
        this.bytesRemaining = bytesRemainingFormula;
        long requestedLength = dataSpec.d;
        // A length of -1 means read to the end; otherwise the window is the smaller of the two
        // values. For example, with 10 bytes and position 4, -1 gives 6 and 3 gives 3.
        int theBytesRemaining = requestedLength != -1 ? (int) Math.min(bytesRemainingFormula, requestedLength) : bytesRemainingFormula;
        this.bytesRemaining = theBytesRemaining;
        this.opened = true;
        k(dataSpec);
        // A given length is returned as requested, not clamped: position 4 with length 20 on 10
        // bytes returns 20 while only 6 bytes can be read.
        return requestedLength != -1 ? requestedLength : theBytesRemaining;
    }

    @Override
    public final int e(int offset, int length, byte[] buffer) {
        // A zero-length request returns 0 even at the end, because it is checked before the end of
        // data.
        if (length == 0) {
            return 0;
        }
        int remaining = this.bytesRemaining;
        if (remaining == 0) {
            // Returns -1 once the window is used up.
            return -1;
        }
        int count = Math.min(length, remaining);
        byte[] bytes = this.data;
        Preconditions2.checkNotNull(bytes);
        System.arraycopy(bytes, this.readPosition, buffer, offset, count);
        this.readPosition += count;
        this.bytesRemaining -= count;
        // A receives the number of bytes actually copied, after both counters have advanced.
        A(count);
        return count;
    }

    @Override
    public final Uri h() {
        return this.uri;
    }

    @Override
    public final void j() {
        // f runs only for a source that a opened, and once per open. uri and data are cleared
        // either way, while holder keeps the array for the next open.
        if (this.opened) {
            this.opened = false;
            f();
        }
        this.uri = null;
        this.data = null;
    }
}
