// Stand-in for a renamed class of the ads SDK (play-services-ads): its internal shared-preferences store
// (background/session times, topics consent).
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.CountDownLatch;

/**
 * Values the ads SDK keeps in its own preferences file. Readers call ensureLoaded first and then
 * read the fields under lock.
 */
public class Component {
    public static final String PREFS_NAME = "admob";

    public final Object lock = new Object();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public long lastBackgroundTime;
    public long lastSessionTime;
    public boolean personalizationBlocked;
    private final CountDownLatch loaded = new CountDownLatch(1);

    public Component() {
    }

    /** Opens the preferences file and reads the stored times; readers waiting in ensureLoaded go on. */
    public final void load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        synchronized (this.lock) {
            this.preferences = prefs;
            this.editor = prefs.edit();
            this.lastBackgroundTime = prefs.getLong("app_last_background_time_ms", 0L);
            this.lastSessionTime = prefs.getLong("app_last_session_time_ms", -1L);
        }
        this.loaded.countDown();
    }

    /** Waits until load has run; an interrupt ends the wait early and is kept on the thread. */
    public final void ensureLoaded() {
        try {
            this.loaded.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public final long getBackgroundTime() {
        ensureLoaded();
        synchronized (this.lock) {
            return this.lastBackgroundTime;
        }
    }

    public final long getLastSessionTime() {
        ensureLoaded();
        synchronized (this.lock) {
            return this.lastSessionTime;
        }
    }

    public final void saveSessionTimestamp(long timestamp) {
        ensureLoaded();
        synchronized (this.lock) {
            if (this.lastSessionTime == timestamp) {
                return;
            }
            this.lastSessionTime = timestamp;
            if (this.editor != null) {
                this.editor.putLong("app_last_session_time_ms", timestamp);
                this.editor.apply();
            }
        }
    }

    /** Writes pending edits. */
    public final void persist() {
        synchronized (this.lock) {
            if (this.editor != null) {
                this.editor.apply();
            }
        }
    }
}
