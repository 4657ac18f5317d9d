/*
 * Stateless static helpers that each make a single call on the ActivityManager or
 * ApplicationExitInfo they are given, so they can be called in any order. Only
 * getSdkExtensionVersion and getHistoricalExitReasons pass a result back to the caller.
 */
package app.core;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class ExitReasons {

    public static void readStatus(ApplicationExitInfo info) {
        info.getStatus();
    }

    public static void readTimestamp(ApplicationExitInfo info) {
        info.getTimestamp();
    }

    public static void readDescription(ApplicationExitInfo info) {
        info.getDescription();
    }

    public static void describeExit(ApplicationExitInfo info) {
        info.toString();
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static List getHistoricalExitReasons(ActivityManager manager) {
        // A null package name selects the calling app's own package, pid 0 covers every process,
        // and maxNum 0 puts no limit on the list length.
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void resetProcessStateSummary(ActivityManager manager) {
        manager.setProcessStateSummary(null);
    }

    public static void readProcessName(ApplicationExitInfo info) {
        info.getProcessName();
    }

    public static void readPid(ApplicationExitInfo info) {
        info.getPid();
    }

    public static void readReason(ApplicationExitInfo info) {
        info.getReason();
    }

    public static void readImportance(ApplicationExitInfo info) {
        info.getImportance();
    }

}
