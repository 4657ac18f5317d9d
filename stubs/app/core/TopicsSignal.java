// Stand-in for a renamed class of the ads SDK (play-services-ads): the topics request signal (the encoded topics, their version and a status).
package app.core;

/** The topics signal: encoded topics, taxonomy version (-1 when none) and status. */
public final class TopicsSignal {
    public final String encodedTopics;
    public final int version;
    public final int status;

    public TopicsSignal(String encodedTopics, int version, int status) {
        this.encodedTopics = encodedTopics;
        this.version = version;
        this.status = status;
    }
}
