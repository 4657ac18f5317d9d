// Stand-in for a renamed parcelable of the ads SDK (play-services-ads cache service response). Not rebuilt.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** An empty answer of the ad cache service (nothing cached). */
public final class CacheResponse implements Parcelable {

    public CacheResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<CacheResponse> CREATOR = new Creator<CacheResponse>() {
        @Override
        public CacheResponse createFromParcel(Parcel source) {
            return new CacheResponse();
        }

        @Override
        public CacheResponse[] newArray(int size) {
            return new CacheResponse[size];
        }
    };
}
