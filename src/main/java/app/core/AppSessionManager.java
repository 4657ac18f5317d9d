/*
 * Keeps a session timer and a set of listeners behind one lock, and records when the app goes to
 * the background so the next switch to the foreground can decide whether the saved session
 * timestamp still counts. The timer methods only forward to SessionTimer while holding lock. When
 * the app goes to the background, onForegroundChanged stores the current time in prefs and saves
 * the timer's timestamp. When it comes back, it compares the time away with the BACKGROUND_LIMIT
 * setting.
 */
package app.core;

import android.content.SharedPreferences;

import java.math.BigInteger;
import java.util.HashSet;

public final class AppSessionManager
        implements BooleanCallback {
    public final RequestConfig config;
    public final Component prefs;
    /**
     * Guards listeners and every timer call made here; onForegroundChanged touches
     * sessionTimer.timestamp without it.
     */
    public final Object lock = new Object();
    public final HashSet<SessionListener> listeners = new HashSet<>();
    public final HashSet<SessionListener> pendingListeners = new HashSet<>();
    public final SessionTimer sessionTimer;
    public boolean backgrounded = false;

    public AppSessionManager(String sessionId, Component prefs) {
        this.sessionTimer = new SessionTimer(sessionId, prefs);
        this.prefs = prefs;
        final String NULL_VALUE_STRING = "0";
        final RequestConfig config2 = new RequestConfig(10, false);
        config2.counter = BigInteger.ONE;
        config2.defaultValue = NULL_VALUE_STRING;
        this.config = config2;
    }

    public final void addListener(SessionListener sessionListener) {
        synchronized (lock) {
            listeners.add(sessionListener);
            return;
        }
    }

    public final void stopTimer() {
        synchronized (lock) {
            this.sessionTimer.stop();
            return;
        }
    }

    public final void pauseTimer() {
        synchronized (lock) {
            this.sessionTimer.pause();
            return;
        }
    }

    public final void resumeTimer() {
        synchronized (lock) {
            this.sessionTimer.resume();
            return;
        }
    }

    public final void restartTimer() {
        synchronized (lock) {
            this.sessionTimer.resume();
            return;
        }
    }

    public final void startTimerWithDelay(final AdRequest request, final long expiry) {
        synchronized (lock) {
            this.sessionTimer.start(request, expiry);
            return;
        }
    }

    public final void addListeners(final HashSet<SessionListener> sessionListeners) {
        synchronized (lock) {
            this.listeners.addAll(sessionListeners);
            return;
        }
    }

    @Override
    public final void onForegroundChanged(final boolean isForeground) {
        final long l = System.currentTimeMillis();
        if (isForeground) {
            // Time spent in the background, for example a background time of 1000 and a current
            // time of 61000 gives 60000 ms.
            final long l2 = l - this.prefs.getBackgroundTime();
            // Past the limit, the timestamp becomes -1; otherwise the last stored session time is
            // restored.
            if (l2 > (Long) FlagRegistry.settings.values.get(ConfigKeys.BACKGROUND_LIMIT)) {
                this.sessionTimer.timestamp = -1;
            } else {
                this.sessionTimer.timestamp = this.prefs.getLastSessionTime();
            }
            this.backgrounded = true;
            return;
        }
        final Component component = this.prefs;
        component.ensureLoaded();
        final Object componentLock = component.lock;
        synchronized (componentLock) {
            // Writes only when the time actually changed, so repeated calls with the same
            // millisecond do nothing.
            if (component.lastBackgroundTime != l) {
                component.lastBackgroundTime = l;
                SharedPreferences.Editor editor = component.editor;
                // The SharedPreferences write is skipped when no editor exists, but persist()
                // still runs.
                if (null != editor) {
                    editor.putLong("app_last_background_time_ms", l);
                    component.editor.apply();
                }
                component.persist();
            }
        }
        // Runs on every switch to the background, outside the component lock, after the background
        // time is recorded.
        this.prefs.saveSessionTimestamp(this.sessionTimer.timestamp);
    }

}
