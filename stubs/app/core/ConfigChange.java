// Stand-in for a renamed class of the ads SDK (play-services-ads): a configuration change of an ad as it crosses a binder.
package app.core;

import android.os.Parcel;

/** A configuration change; it carries no values that the callers read. */
public class ConfigChange extends BaseParcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
