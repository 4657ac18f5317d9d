// Stand-in for a renamed class of Firebase Crashlytics: the owner of the listener custom events are added through.
package app.core;

public class TabGate {
    public final BusListener listener;

    public TabGate(BusListener listener) {
        this.listener = listener;
    }
}
