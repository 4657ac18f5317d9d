package app.core;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/** Looks up the app's running processes by name. */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    /** The running process with the given name, or null when it is not running. */
    public static ActivityManager.RunningAppProcessInfo findProcess(Context context, String processName) {
        if (processName == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (processName.equals(info.processName)) {
                return info;
            }
        }
        return null;
    }

    public static ActivityManager.RunningAppProcessInfo findProcessInfo(Context context, String processName) {
        return findProcess(context, processName);
    }
}
