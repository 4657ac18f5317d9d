// Stand-in for the renamed install-state listener of Play's in-app update library: it tells the
// activity when a flexible update has been downloaded (install status 11).
package app.core;

public class InstallStateListener {
    public final AppUpdateActivity activity;

    public InstallStateListener(AppUpdateActivity activity) {
        this.activity = activity;
    }

    public void onStateUpdate(int installStatus) {
        if (installStatus == 11) {
            activity.onUpdateDownloaded();
        }
    }
}
