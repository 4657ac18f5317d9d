// Stand-in for a renamed class of the ads SDK (play-services-ads): an ad overlay panel told when it opens or closes.
package app.core;

/**
 * Keeps the last open/closed state reported to it; the ads overlay itself is not rebuilt.
 */
public class AafPanel {
    public int panelState;

    public void notifyPanelOpenClosed(int state) {
        this.panelState = state;
    }
}
