// Stand-in for a renamed class of the ads SDK (play-services-ads): a download started from an ad, which the user can cancel.
package app.core;

/** A download started from an ad; {@link #fail} ends it with a reason. */
public class DownloadJob {
    public String failureReason;
    public boolean done;

    public void fail(String reason) {
        this.failureReason = reason;
        this.done = true;
    }
}
