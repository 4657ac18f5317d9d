// Stand-in for a renamed singleton of the ads SDK (play-services-ads): the flag data handed to a capture registry.
// The ads SDK is not rebuilt: no server flags are known, so the list is empty.
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class CaptureDefaults {

    /** The flags known to the client. */
    public static final class FlagData {
        private final List<Object> flags = new ArrayList<>();

        /** A copy of the flags. */
        public List toList() {
            return new ArrayList<>(this.flags);
        }
    }

    public static final CaptureDefaults INSTANCE = new CaptureDefaults();

    public final FlagData flagData = new FlagData();

    private CaptureDefaults() {
    }
}
