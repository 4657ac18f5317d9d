// Stand-in for a renamed class of the ads SDK (play-services-ads event reporting). Not rebuilt.
package app.core;

public class AdEventReporter {
    public boolean attached;

    public void onAttached() {
        attached = true;
    }
}
