// Stand-in for a renamed class of the ads SDK (play-services-ads): request metadata (its tag).
package app.core;

/** The tag of a request. */
public class RequestMetadata {
    public String tag;
}
