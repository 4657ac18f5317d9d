// Stand-in for a renamed class of the ads SDK (play-services-ads): the flag manager whose reader answers flag values. Not rebuilt.
package app.core;

/** Reads ads flags; without a flag service every flag has its default value. */
public final class FlagManager {

    /** Reads flag values. */
    public static final class Reader {
        public Object read(Flag flag) {
            return flag.defaultValue;
        }
    }

    public static final FlagManager instance = new FlagManager();

    public final Reader reader = new Reader();

    private FlagManager() {
    }
}
