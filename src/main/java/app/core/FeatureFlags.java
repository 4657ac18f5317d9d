package app.core;

import java.util.function.Supplier;

/**
 * Which parts start in which process. The app runs in the main process ("ui") and in
 * package:p2p (WebRTC), :cp (camera), :ms (motion sensor) and :lsui (screen saver UI); get()
 * names the current one. The two ads flags of the same merged class stay off.
 */
public final class FeatureFlags {
    /** Ads SDK: load ad configuration on a background thread. */
    public static final Supplier<Boolean> ASYNC_ENABLED = () -> Boolean.FALSE;
    /** Ads SDK: keep ad requests in a holder that flushes them later. */
    public static final Supplier<Boolean> holderEnabled = () -> Boolean.FALSE;

    private static volatile String processTag;

    private FeatureFlags() {
    }

    /**
     * The tag of the current process: the part of the process name after ':' or "ui" for the
     * main process.
     */
    public static String get() {
        String tag = processTag;
        if (tag == null) {
            String name = ProcessNames.current(null);
            int colon = name == null ? -1 : name.indexOf(':');
            tag = colon < 0 ? "ui" : name.substring(colon + 1);
            processTag = tag;
        }
        return tag;
    }

    /** True when the current process is one of the tagged ones. */
    public static boolean isEnabled(String[] tags) {
        String current = get();
        for (String tag : tags) {
            if (tag.equals(current)) {
                return true;
            }
        }
        return false;
    }
}
