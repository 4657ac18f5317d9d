// Stand-in for a renamed class of the ads SDK (play-services-ads): a request to the ad cache service (written into a binder call).
package app.core;

import android.os.Parcel;

/** A request to the ad cache; it carries no values that the callers read. */
public class CacheRequest extends BaseParcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AdResponseParcel.beginObject(dest);
        AdResponseParcel.endObject(dest, start);
    }
}
