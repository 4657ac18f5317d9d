package app.core;

/**
 * Waits for the result of one photo capture. kind 0 belongs to the local preview screen (holder is
 * its FullscreenToggleClickListener), any other kind to the live screen (holder is its
 * LiveHolder); color is the tint the capture button gets back.
 */
public final class PhotoCallback {
    public final int kind;
    public final Object holder;
    public final int color;

    public PhotoCallback(int kind, Object holder, int color) {
        this.kind = kind;
        this.holder = holder;
        this.color = color;
    }
}
