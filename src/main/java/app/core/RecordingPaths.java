package app.core;

import java.util.List;

/**
 * Tells recordings apart by the folder they were saved in: "recordings/motion" (motion
 * detection), "recordings/manual" (started by hand) and "recordings/permanent" (permanent
 * recording; "permarec" on Google Drive).
 */
public final class RecordingPaths {

    private RecordingPaths() {
    }

    private static boolean hasFolder(List<String> folders, String name) {
        return folders != null && folders.contains(name);
    }

    public static boolean isMotionRecording(List<String> folders) {
        return hasFolder(folders, "motion");
    }

    public static boolean isManualRecording(List<String> folders) {
        return hasFolder(folders, "manual");
    }

    public static boolean isPermarecRecording(List<String> folders) {
        return hasFolder(folders, "permanent") || hasFolder(folders, "permarec");
    }

    /** The device name as shown in a recording row; "/" when it is unknown, as for local rows. */
    public static String formatDeviceName(String deviceName) {
        return deviceName == null || deviceName.isEmpty() ? "/" : deviceName;
    }
}
