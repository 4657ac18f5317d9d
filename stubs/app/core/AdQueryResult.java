// Stand-in for a renamed class of the ads SDK (play-services-ads QueryInfo result). Not rebuilt.
package app.core;

/** The query string of an ad request, or the error when it could not be built. */
public final class AdQueryResult {
    public final String query;
    public final String error;

    public AdQueryResult(String query, String error) {
        this.query = query;
        this.error = error;
    }
}
