package app.core;

import android.app.ActivityManager;

/** State of the app's process when the screensaver was launched (null info: the process was gone). */
public final class ProcessSnapshot {
    public final long timestamp;
    public final ActivityManager.RunningAppProcessInfo processInfo;

    public ProcessSnapshot(long timestamp, ActivityManager.RunningAppProcessInfo processInfo) {
        this.timestamp = timestamp;
        this.processInfo = processInfo;
    }
}
