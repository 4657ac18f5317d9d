// Stand-in for a renamed class of the ads SDK (play-services-ads): AdErrorParcel, an ad error as it crosses a binder.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** An ad error: code, message and domain. */
public class ErrorParcel extends BaseParcelable {
    public static final Parcelable.Creator<ErrorParcel> CREATOR = new Parcelable.Creator<ErrorParcel>() {
        @Override
        public ErrorParcel createFromParcel(Parcel in) {
            Object[] f = ParcelCreatorFactory.readFields(in, "ISS");
            return new ErrorParcel((Integer) f[1], (String) f[2], (String) f[3]);
        }

        @Override
        public ErrorParcel[] newArray(int size) {
            return new ErrorParcel[size];
        }
    };

    public final int code;
    public final String message;
    public final String domain;

    public ErrorParcel(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The error as the public AdError describes itself. */
    public final String toAdError() {
        return "{ \"Code\": " + this.code + ", \"Message\": \"" + this.message + "\", \"Domain\": \"" + this.domain + "\" }";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AdResponseParcel.beginObject(dest);
        dest.writeInt((4 << 16) | 1);
        dest.writeInt(this.code);
        writeString(dest, 2, this.message);
        writeString(dest, 3, this.domain);
        AdResponseParcel.endObject(dest, start);
    }

    static void writeString(Parcel dest, int id, String value) {
        ParcelWriter.writeString(dest, id, value);
    }
}
