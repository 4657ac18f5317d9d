package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Folder paths (segments below the user storage folder) of files the app writes. */
public final class MediaPaths {
    private static final List<String> DEBUG_CAPTURES = Collections.unmodifiableList(Arrays.asList("debug", "chxcaptures"));

    private MediaPaths() {
    }

    /** Where the motion detector's debug captures ("dbg_ms_chxcaptures") are copied in public storage. */
    public static List<String> defaultSubdirs() {
        return DEBUG_CAPTURES;
    }
}
