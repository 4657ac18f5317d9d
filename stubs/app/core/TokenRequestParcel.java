// Stand-in for a renamed class of Play services auth (play-services-auth): the ID-token request options of a
// sign-in request. Sign-in is not rebuilt here; this only carries the values.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Whether the option is supported and the server client id. */
public final class TokenRequestParcel extends BaseParcelable {
    public static final Parcelable.Creator<TokenRequestParcel> CREATOR = new Parcelable.Creator<TokenRequestParcel>() {
        @Override
        public TokenRequestParcel createFromParcel(Parcel in) {
            Object[] f = ParcelCreatorFactory.readFields(in, "ZS");
            return new TokenRequestParcel((Boolean) f[1], (String) f[2]);
        }

        @Override
        public TokenRequestParcel[] newArray(int size) {
            return new TokenRequestParcel[size];
        }
    };

    public final boolean supported;
    public final String serverClientId;

    public TokenRequestParcel(boolean supported, String serverClientId) {
        this.supported = supported;
        this.serverClientId = serverClientId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AdResponseParcel.beginObject(dest);
        AdResponseParcel.writeBoolean(dest, 1, this.supported);
        if (this.serverClientId != null) {
            dest.writeInt(0xFFFF0000 | 2);
            dest.writeInt(0);
            int bodyStart = dest.dataPosition();
            dest.writeString(this.serverClientId);
            int end = dest.dataPosition();
            dest.setDataPosition(bodyStart - 4);
            dest.writeInt(end - bodyStart);
            dest.setDataPosition(end);
        }
        AdResponseParcel.endObject(dest, start);
    }
}
