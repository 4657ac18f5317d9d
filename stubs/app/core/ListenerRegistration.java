// Stand-in for a renamed class of media3-exoplayer (ExoPlayer): DrmSessionEventListener.EventDispatcher (the DRM
// event listeners of one media period).
package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistration {
    public final CopyOnWriteArrayList listeners;
    public final MediaPeriodKey mediaPeriodId;

    public ListenerRegistration(CopyOnWriteArrayList listeners, MediaPeriodKey mediaPeriodId) {
        this.listeners = listeners;
        this.mediaPeriodId = mediaPeriodId;
    }
}
