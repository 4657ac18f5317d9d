// Stand-in for a renamed class of the bundled ExoPlayer (media3): Timeline.
package app.core;

/**
 * The structure of the media being played (windows and periods). EMPTY has none.
 */
public class Timeline {
    public static final Timeline EMPTY = new Timeline();

    public int getWindowCount() {
        return 0;
    }

    public int getPeriodCount() {
        return 0;
    }

    public boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
