// Stand-in for a renamed class of the ads SDK (play-services-ads): the app-open session timer (started per request,
// paused while the app is in the background).
package app.core;

import android.os.SystemClock;

/** Times an app session; timestamp is when it started (elapsedRealtime), -1 when not running. */
public class SessionTimer {
    public final String sessionId;
    public final Component prefs;
    public long timestamp = -1L;
    public long expiry;
    public AdRequest request;
    private boolean paused;

    public SessionTimer(String sessionId, Component prefs) {
        this.sessionId = sessionId;
        this.prefs = prefs;
    }

    public final void start(AdRequest request, long expiry) {
        this.request = request;
        this.expiry = expiry;
        this.timestamp = SystemClock.elapsedRealtime();
        this.paused = false;
    }

    public final void stop() {
        this.timestamp = -1L;
        this.request = null;
    }

    public final void pause() {
        this.paused = true;
    }

    public final void resume() {
        this.paused = false;
    }

    public final boolean isPaused() {
        return this.paused;
    }
}
