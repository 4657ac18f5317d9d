package app.core;

/**
 * A Drive files query: the search expression (q), the page token of the page wanted (null for the
 * first), the page size, and whether the newest files come first.
 */
public final class DriveQuery {
    public final String query;
    public final String pageToken;
    public final Integer pageSize;
    public final boolean newestFirst;

    public DriveQuery(String query, String pageToken, Integer pageSize, boolean newestFirst) {
        this.query = query;
        this.pageToken = pageToken;
        this.pageSize = pageSize;
        this.newestFirst = newestFirst;
    }
}
