package app.core;

/** Text forms of values shown in the recording dialogs. */
public final class FormatUtils {

    private FormatUtils() {
    }

    /** A byte count in the largest fitting unit (steps of 1024); units lists the unit names from bytes up. */
    public static String formatSize(long bytes, String[] units) {
        return UiUtils.formatSize(bytes, units);
    }
}
