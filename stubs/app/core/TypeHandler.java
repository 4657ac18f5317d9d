// Stand-in for a renamed class of mp4parser (isoparser): a small kind-tagged helper object that BufferReadUtil keeps as a singleton.
package app.core;

public final class TypeHandler {
    /** Which behaviour this instance stands for. */
    public final int kind;

    public TypeHandler(int kind) {
        this.kind = kind;
    }
}
