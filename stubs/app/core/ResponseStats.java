// Stand-in for a renamed class of the ads SDK (play-services-ads): the code and time recorded for an ad response.
package app.core;

/**
 * The response code and the response time; time is written under lock.
 */
public final class ResponseStats {
    public final Object lock = new Object();
    public int code;
    public long time;

    public void setCode(int code) {
        synchronized (this.lock) {
            this.code = code;
        }
    }
}
