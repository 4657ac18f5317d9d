// Stand-in for a renamed class of media3-exoplayer (ExoPlayer): BaseMediaSource (the bookkeeping shared by media
// sources: the player id, the event dispatchers and the callers told about new timelines).
package app.core;

import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A source of media: prepared by callers, it reports its timeline to them and makes the media
 * periods the player reads. The source is prepared once, on the thread of its looper, while it has
 * callers; releasing the last caller releases it.
 */
public abstract class BaseMediaSource {

    /** Told each time the source has a new timeline. */
    public interface SourceCaller {
        void onSourceInfoRefreshed(BaseMediaSource source, MediaTimeline timeline);
    }

    /** The listeners media source (or DRM) events go to. */
    public static final class EventDispatcher {
        public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    }

    public final EventDispatcher eventDispatcher = new EventDispatcher();
    public final EventDispatcher drmEventDispatcher = new EventDispatcher();
    /** The player the source is prepared for; null before. */
    public Object playerId;
    public Looper looper;
    /** The last timeline reported; null before the first. */
    public MediaTimeline timeline;
    private final ArrayList<SourceCaller> callers = new ArrayList<>();

    public abstract MediaItem getMediaItem();

    public abstract void setMediaItem(MediaItem mediaItem);

    /** Starts preparing; {@code transferListener} (may be null) hears about the data loaded. */
    public abstract void prepareSourceInternal(TrackSelectorHandle transferListener);

    public abstract void maybeThrowSourceInfoRefreshError();

    public abstract MediaPeriod createPeriod(MediaPeriodKey id, Allocator allocator, long startPositionUs);

    /** Releases a period made by createPeriod. */
    public abstract void releaseSourceInternal(MediaPeriod mediaPeriod);

    /** No caller needs the source enabled any more. */
    public abstract void disableInternal();

    /**
     * Adds {@code caller}: the first one prepares the source for {@code playerId}, later ones get
     * the current timeline at once.
     */
    public final void prepareSource(SourceCaller caller, TrackSelectorHandle transferListener, Object playerId) {
        Looper current = Looper.myLooper();
        if (this.looper != null && this.looper != current) {
            throw new IllegalStateException("prepared on another thread");
        }
        this.callers.add(caller);
        if (this.looper == null) {
            this.looper = current;
            this.playerId = playerId;
            prepareSourceInternal(transferListener);
        } else if (this.timeline != null) {
            caller.onSourceInfoRefreshed(this, this.timeline);
        }
    }

    /** Removes {@code caller}; without callers the source is disabled and forgets its state. */
    public final void releaseSource(SourceCaller caller) {
        this.callers.remove(caller);
        if (this.callers.isEmpty()) {
            disableInternal();
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
        }
    }

    /** Keeps {@code timeline} and tells every caller. */
    public final void notifySourceInfoRefreshed(MediaTimeline timeline) {
        this.timeline = timeline;
        for (SourceCaller caller : new ArrayList<>(this.callers)) {
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }
}
