package app.core;

/**
 * Delayed steps of the home screen, posted on its handler under its callback token:
 * kind 0 refreshes the missing-permissions warning and checks again later; kind 1 (after the
 * permissions were asked) starts those periodic checks.
 */
public class HomeDeviceRunnable implements Runnable {
    public final HomeDeviceFragment fragment;
    public final int kind;

    public HomeDeviceRunnable(HomeDeviceFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.fragment.getView() == null) {
            return;
        }
        this.fragment.scheduleRecheck();
    }
}
