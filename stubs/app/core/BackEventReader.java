// Stand-in for a renamed class of AndroidX activity: Api34Impl of BackEventCompat (reads a platform BackEvent).
package app.core;

import android.window.BackEvent;

public final class BackEventReader {
    public static final BackEventReader INSTANCE = new BackEventReader();

    private BackEventReader() {
    }

    public float getTouchX(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public float getTouchY(BackEvent backEvent) {
        return backEvent.getTouchY();
    }

    public float getProgress(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public int getSwipeEdge(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }
}
