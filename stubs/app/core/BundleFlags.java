// Stand-in for a renamed static helper of the ads SDK (play-services-ads): turns the request's network extras into a flag.
package app.core;

import android.os.Bundle;

/** Reads the personalisation flag of an ad request's extras. */
public final class BundleFlags {

    /** No extras: the flag is unset. */
    public static final int UNSET = 2;

    private BundleFlags() {
    }

    /** 1 when the extras ask for non-personalised ads ("npa" = "1"), 0 otherwise, 2 without extras. */
    public static int read(Bundle extras) {
        if (extras == null) {
            return UNSET;
        }
        return "1".equals(extras.getString("npa")) ? 1 : 0;
    }
}
