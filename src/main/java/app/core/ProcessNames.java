package app.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The name of the process the code runs in. The app runs in several processes: the main one
 * (the package name) and package:p2p, :cp, :ms and :lsui.
 */
public final class ProcessNames {
    private static volatile String cached;

    private ProcessNames() {
    }

    /** The name of the current process, or null when it cannot be found. */
    public static String current(Context context) {
        String name = cached;
        if (name != null) {
            return name;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        }
        if (name == null) {
            name = load();
        }
        if (name == null && context != null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        name = info.processName;
                        break;
                    }
                }
            }
        }
        if (name == null) {
            name = readCmdline();
        }
        cached = name;
        return name;
    }

    /**
     * The process name as the framework's ActivityThread knows it (before Android 9 it has no
     * public getter), or null.
     */
    public static String load() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread", false, ProcessNames.class.getClassLoader());
            Method method = activityThread.getDeclaredMethod("currentProcessName");
            method.setAccessible(true);
            Object name = method.invoke(null);
            return name instanceof String ? (String) name : null;
        } catch (Throwable e) {
            return null;
        }
    }

    /** The process name from /proc/self/cmdline, or null. */
    private static String readCmdline() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            if (length <= 0) {
                return null;
            }
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }
}
