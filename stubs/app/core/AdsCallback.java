// Stand-in for the ads SDK's initialization listener (OnInitializationCompleteListener) given by the app at start; ads are not rebuilt, so it only records that the call came.
package app.core;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Told when the ads SDK finished its initialization. */
public class AdsCallback implements OnInitializationCompleteListener {
    public boolean completed;

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        this.completed = true;
    }
}
