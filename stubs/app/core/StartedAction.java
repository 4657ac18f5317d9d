// Stand-in for a renamed R8-merged class of the ads SDK (play-services-ads): a listener call run on a cleared listener reference (kind 1: "started").
package app.core;

import android.os.RemoteException;
import android.util.Log;

public class StartedAction implements BaseSetPresenter.Action<Object> {
    public final int kind;

    public StartedAction(int kind) {
        this.kind = kind;
    }

    /** Kind 1 tells a status listener that the ad started. */
    @Override
    public void apply(Object listener) {
        if (this.kind == 1 && listener instanceof StatusRemote) {
            try {
                ((StatusRemote) listener).notifyStarted();
            } catch (RemoteException e) {
                Log.w("Ads", "#007 Could not call remote method.", e);
            }
        }
    }
}
