/*
 * DataReader extension that tracks a read position and a separate peek position. It offers full
 * read, full peek, skip and peek-advance operations, and length and position queries. The OrEnd
 * variants take an allowEndOfInput flag and return a boolean.
 */
package app.core;

public interface StreamInput extends DataReader
{
    void advancePeekPosition(int length);

    void skipFully(int length);

    void peekFully(int offset, int length, byte[] target);

    void readFully(int offset, int length, byte[] target);

    boolean peekFullyOrEnd(byte[] target, int offset, int length,
            boolean allowEndOfInput);

    boolean readFullyOrEnd(final byte[] out, int offset, int length,
            boolean allowEndOfInput);

    long getLength();

    long getPosition();

    void resetPeekPosition();

    long getPeekPosition();
}
