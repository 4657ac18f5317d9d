// Stand-in for a renamed class of Material Components: ViewUtils.RelativePadding.
package app.core;

public final class PaddingState {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public PaddingState() {
    }

    public PaddingState(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
