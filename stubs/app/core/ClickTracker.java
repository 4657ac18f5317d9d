// Stand-in for a renamed class of the ads SDK (play-services-ads click tracking). Not rebuilt.
package app.core;

public class ClickTracker {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
