// Stand-in for a renamed interface of the ads SDK (play-services-ads): INativeCallback of RTB mediation.
package app.core;

import android.os.IInterface;

/** Told the outcome of a native RTB load (the error, if any). */
public interface NativeCallback extends IInterface {
    void notifyResult(AdEvent result);
}
