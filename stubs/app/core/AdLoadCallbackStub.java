// Stand-in for a renamed class of the ads SDK (play-services-ads): the Binder stub of IAppOpenAdLoadCallback.
package app.core;

import android.os.IBinder;
import android.os.Parcel;

/** Receives the outcome of an app-open ad load from another process. */
public abstract class AdLoadCallbackStub extends InterfaceStub {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback";

    public AdLoadCallbackStub() {
        super(DESCRIPTOR);
    }

    public abstract void onAdLoaded(ResultListener2 ad);

    public abstract void onAdFailedToLoadWithCode(int code);

    public abstract void onAdFailedToLoad(ErrorParcel error);

    /** 1: ad loaded (binder), 2: failed with code, 3: failed with an error parcel. */
    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                IBinder binder = data.readStrongBinder();
                onAdLoaded(binder == null ? null : new ResultListener2Proxy(binder));
                break;
            }
            case 2:
                onAdFailedToLoadWithCode(data.readInt());
                break;
            case 3:
                onAdFailedToLoad(data.readInt() != 0 ? ErrorParcel.CREATOR.createFromParcel(data) : null);
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }

    /** Client side of the loaded ad's interface. */
    static final class ResultListener2Proxy extends BinderBase implements ResultListener2 {
        ResultListener2Proxy(IBinder remote) {
            super(remote, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd", 0);
        }

        @Override
        public void onResult(RemoteServiceInterface2 wrapper, ResultCallback callback) {
        }

        @Override
        public AdapterHolder getStatus() {
            return null;
        }
    }
}
