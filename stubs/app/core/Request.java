// Stand-in for a renamed class of the ads SDK (play-services-ads): an ad-id request (the advertising id info it carries).
package app.core;

/** An ad-id request; id is the advertising id it carries. */
public class Request {
    public final String id;

    public Request(String id) {
        this.id = id;
    }
}
