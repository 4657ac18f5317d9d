// Stand-in for a renamed class of the ads SDK (play-services-ads): VideoOptionsParcel, the video options of an ad request.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Whether video starts muted, whether custom controls and click-to-expand are asked for. */
public class AdResponseParcel extends BaseParcelable {
    public static final Parcelable.Creator<AdResponseParcel> CREATOR = new Parcelable.Creator<AdResponseParcel>() {
        @Override
        public AdResponseParcel createFromParcel(Parcel in) {
            Object[] f = ParcelCreatorFactory.readFields(in, "-ZZZ");
            return new AdResponseParcel((Boolean) f[2], (Boolean) f[3], (Boolean) f[4]);
        }

        @Override
        public AdResponseParcel[] newArray(int size) {
            return new AdResponseParcel[size];
        }
    };

    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    public AdResponseParcel(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }

    public AdResponseParcel(AdResponseParcel options) {
        this(options.startMuted, options.customControlsRequested, options.clickToExpandRequested);
    }

    /** Writes fields 2 to 4 as safe-parcelable booleans (field 1 is not used). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = beginObject(dest);
        writeBoolean(dest, 2, this.startMuted);
        writeBoolean(dest, 3, this.customControlsRequested);
        writeBoolean(dest, 4, this.clickToExpandRequested);
        endObject(dest, start);
    }

    static int beginObject(Parcel dest) {
        return ParcelWriter.beginObjectHeader(dest, 20293);
    }

    static void writeBoolean(Parcel dest, int id, boolean value) {
        dest.writeInt((4 << 16) | id);
        dest.writeInt(value ? 1 : 0);
    }

    static void endObject(Parcel dest, int start) {
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
