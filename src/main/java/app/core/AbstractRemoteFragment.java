package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Settings page of the remote main screen. Its status icons (media access, battery optimization
 * exemption, overlay permission) are refreshed every second by {@link StatusIconUpdater}s posted
 * on {@link #statusHandler} under {@link #statusToken}; the loops stop with the view.
 */
public class AbstractRemoteFragment extends BaseFragment {
    /** Host view model that gives the context the permission checks run against. */
    public RemoteSyncHostViewModel syncHost;
    public Handler statusHandler;
    /** Tags the posted status refreshes, so they can be removed together. */
    public final Object statusToken = new Object();

    public AbstractRemoteFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.statusHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroyView() {
        if (this.statusHandler != null) {
            this.statusHandler.removeCallbacksAndMessages(this.statusToken);
        }
        super.onDestroyView();
    }
}
