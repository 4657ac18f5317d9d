// Stand-in for a renamed class of Firebase (Crashlytics analytics): the holder of the bundle an event's parameters go into.
package app.core;

import android.os.Bundle;

/** Holds the parameter bundle of one event. */
public class BundleHolder {
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }
}
