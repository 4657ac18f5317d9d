// Stand-in for a renamed class of Play services auth (play-services-auth): the JSON passkey request options of a
// sign-in request. Sign-in is not rebuilt here; this only carries the values.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Whether the option is supported and its request JSON. */
public final class JsonRequestParcel extends BaseParcelable {
    public static final Parcelable.Creator<JsonRequestParcel> CREATOR = new Parcelable.Creator<JsonRequestParcel>() {
        @Override
        public JsonRequestParcel createFromParcel(Parcel in) {
            Object[] f = ParcelCreatorFactory.readFields(in, "ZS");
            return new JsonRequestParcel((Boolean) f[1], (String) f[2]);
        }

        @Override
        public JsonRequestParcel[] newArray(int size) {
            return new JsonRequestParcel[size];
        }
    };

    public final boolean supported;
    public final String requestJson;

    public JsonRequestParcel(boolean supported, String requestJson) {
        this.supported = supported;
        this.requestJson = requestJson;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AdResponseParcel.beginObject(dest);
        AdResponseParcel.writeBoolean(dest, 1, this.supported);
        if (this.requestJson != null) {
            dest.writeInt(0xFFFF0000 | 2);
            dest.writeInt(0);
            int bodyStart = dest.dataPosition();
            dest.writeString(this.requestJson);
            int end = dest.dataPosition();
            dest.setDataPosition(bodyStart - 4);
            dest.writeInt(end - bodyStart);
            dest.setDataPosition(end);
        }
        AdResponseParcel.endObject(dest, start);
    }
}
