// Stand-in for a renamed R8-merged class of the ads SDK (play-services-ads): the result of an id lookup (a paid
// lifecycle record: id and creation time, or empty), also used as the holder of a plain "no value" constant.
package app.core;

public class Result {
    /** The "no value" constant some callers start a future chain with. */
    public static final Object value = null;

    public final int kind;
    /** The id of a found record; null for an empty result. */
    public final String id;
    /** When the id was created, in milliseconds; -1 for an empty result. */
    public final long creationTime;

    /** An empty result of the given kind. */
    public Result(int kind) {
        this.kind = kind;
        this.id = null;
        this.creationTime = -1L;
    }

    public Result(String id, long creationTime) {
        this.kind = 0;
        this.id = id;
        this.creationTime = creationTime;
    }
}
