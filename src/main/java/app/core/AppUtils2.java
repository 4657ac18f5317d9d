package app.core;

/** String helpers of the recording code. */
public final class AppUtils2 {

    private AppUtils2() {
    }

    /** The name with the suffix appended unless it already ends with it (case-insensitive), e.g. "clip" to "clip.mp4". */
    public static String ensureSuffix(String name, String suffix) {
        if (name.regionMatches(true, name.length() - suffix.length(), suffix, 0, suffix.length())) {
            return name;
        }
        return name + suffix;
    }

    /** prefix + code + suffix, e.g. "code=(3)". */
    public static String format(int code, String prefix, String suffix) {
        return prefix + code + suffix;
    }
}
