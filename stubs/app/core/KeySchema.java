// Stand-in for R8-merged anonymous factories of the bundled protobuf-lite runtime (the empty MessageInfoFactory).
package app.core;

/** Kind 9: a factory that supports no message class. */
public final class KeySchema implements Schema {
    public final int kind;

    public KeySchema(int kind, byte unused) {
        this.kind = kind;
    }

    public boolean isSupported(Class<?> type) {
        return false;
    }

    public Object messageInfoFor(Class<?> type) {
        throw new IllegalStateException("This should never be called.");
    }

    /** Supports no message, so it never sizes one. */
    @Override
    public int getSerializedSize(Object message) {
        throw new IllegalStateException("This should never be called.");
    }
}
