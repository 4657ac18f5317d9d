package app.core;

import android.content.Context;

/**
 * Waits for the result of one photo capture. kind 0 belongs to the local preview screen (holder is
 * its FullscreenToggleClickListener), any other kind to the live screen (holder is its
 * LiveHolder); context gives the tint (white) the capture button gets back.
 */
public final class PhotoCallback {
    public final int kind;
    public final Object holder;
    public final Context context;

    public PhotoCallback(int kind, Object holder, Context context) {
        this.kind = kind;
        this.holder = holder;
        this.context = context;
    }
}
