// Stand-in for a renamed class of the ads SDK (play-services-ads): AdapterResponseInfoParcel, what one mediation adapter reported.
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** One adapter's response: its class name, latency, error and credentials. */
public class AdapterResponse extends BaseParcelable {
    public static final Parcelable.Creator<AdapterResponse> CREATOR = new Parcelable.Creator<AdapterResponse>() {
        @Override
        public AdapterResponse createFromParcel(Parcel in) {
            Object[] f = ParcelCreatorFactory.readFields(in, "SLP", Bundle.CREATOR);
            return new AdapterResponse((String) f[1], (Long) f[2], (Bundle) f[3]);
        }

        @Override
        public AdapterResponse[] newArray(int size) {
            return new AdapterResponse[size];
        }
    };

    public final String adapterClassName;
    public final long latencyMillis;
    public final Bundle credentials;

    public AdapterResponse(String adapterClassName, long latencyMillis, Bundle credentials) {
        this.adapterClassName = adapterClassName;
        this.latencyMillis = latencyMillis;
        this.credentials = credentials;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AdResponseParcel.beginObject(dest);
        ParcelWriter.writeString(dest, 1, this.adapterClassName);
        dest.writeInt((8 << 16) | 2);
        dest.writeLong(this.latencyMillis);
        if (this.credentials != null) {
            int bodyStart = ParcelWriter.beginHeader(dest, 3);
            dest.writeBundle(this.credentials);
            ParcelWriter.endHeader(dest, bodyStart);
        }
        AdResponseParcel.endObject(dest, start);
    }
}
