// Stand-in for a renamed class of the ads SDK (play-services-ads AdRequest.Builder): collects request options. Not rebuilt.
package app.core;

import android.os.Bundle;

import java.util.HashSet;

/** Network extras keyed by adapter class name, and the test device ids of a request. */
public final class AdRequestBuilder {
    public final Bundle extras = new Bundle();
    public final HashSet<String> testDevices = new HashSet<>();
}
