// Stand-in for a renamed class of the ads SDK (play-services-ads): the ad impression tracker. Not rebuilt.
package app.core;

public class ImpressionTracker {
    public int refreshCount;

    /** Would check the ad's impression again; the stand-in only counts the calls. */
    public void refresh() {
        this.refreshCount++;
    }
}
