// Stand-in for the Google Mobile Ads interface com.google.android.gms.ads.initialization.InitializationStatus.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** The initialization state of each mediation adapter, by adapter class name. */
public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
