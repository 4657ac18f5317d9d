// Stand-in for the ads SDK's initialization listener (OnInitializationCompleteListener) given by the app at start; ads are not rebuilt, so it only records that the call came.
package app.core;

/** Told when the ads SDK finished its initialization. */
public class AdsCallback {
    public boolean completed;

    public void onInitializationComplete(Object status) {
        this.completed = true;
    }
}
