// Stand-in for a renamed class of the ads SDK (play-services-ads): the lite SDK version parcel (major, minor, micro).
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A version: major, minor and micro parts. */
public final class LiteSdkVersion extends BaseParcelable {
    public static final Parcelable.Creator<LiteSdkVersion> CREATOR = new Parcelable.Creator<LiteSdkVersion>() {
        @Override
        public LiteSdkVersion createFromParcel(Parcel in) {
            Object[] f = ParcelCreatorFactory.readFields(in, "III");
            return new LiteSdkVersion((Integer) f[1], (Integer) f[2], (Integer) f[3]);
        }

        @Override
        public LiteSdkVersion[] newArray(int size) {
            return new LiteSdkVersion[size];
        }
    };

    public final int major;
    public final int minor;
    public final int micro;

    public LiteSdkVersion(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.micro;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AdResponseParcel.beginObject(dest);
        dest.writeInt((4 << 16) | 1);
        dest.writeInt(this.major);
        dest.writeInt((4 << 16) | 2);
        dest.writeInt(this.minor);
        dest.writeInt((4 << 16) | 3);
        dest.writeInt(this.micro);
        AdResponseParcel.endObject(dest, start);
    }
}
