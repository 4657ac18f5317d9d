// Stand-in for a renamed class of the ads SDK (play-services-ads): a loaded ad's response pair (the response
// entry whose value is the response info, and the loaded object).
package app.core;

/** A response entry and the object loaded from it. */
public class KeyParamPair {
    /** A response entry; value holds the response info. */
    public static final class Entry {
        public Object value;
    }

    public final Entry entry;
    public final Object second;

    public KeyParamPair(Entry entry, Object second) {
        this.entry = entry;
        this.second = second;
    }
}
