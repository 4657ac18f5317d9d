// Stand-in for a renamed R8-merged class of Play services / the ads SDK: the Parcelable.Creator of several SafeParcelable classes, chosen by kind.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads the layout each class's writeToParcel writes (see ParcelCreatorFactory.readFields). */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object[] f;
        switch (this.kind) {
            case 6:
                f = ParcelCreatorFactory.readFields(parcel, "IZIZIPIIIZI", AdResponseParcel.CREATOR);
                return new SettingsData((Integer) f[1], (Boolean) f[2], (Integer) f[3], (Boolean) f[4], (Integer) f[5],
                        (AdResponseParcel) f[6], (Boolean) f[7], (Integer) f[8], (Integer) f[9], (Boolean) f[10],
                        (Integer) f[11]);
            case 11:
                f = ParcelCreatorFactory.readFields(parcel, "ISSS");
                return new ResultParcel((String) f[2], (Integer) f[1], (String) f[3], (String) f[4]);
            case 12:
                f = ParcelCreatorFactory.readFields(parcel, "DD");
                return new LatLng((Double) f[1], (Double) f[2]);
            case 19:
                f = ParcelCreatorFactory.readFields(parcel, "ZBZFZ");
                return new ParcelableConfig((Boolean) f[1], (byte[]) f[2], (Boolean) f[3], (Float) f[4], (Boolean) f[5]);
            case 28:
                f = ParcelCreatorFactory.readFields(parcel, "PSSAATA", EntryHeader.CREATOR, EntryItem.CREATOR,
                        EntryImage.CREATOR, EntryExtra.CREATOR);
                return new ParcelableCatalogEntry((EntryHeader) f[1], (String) f[2], (String) f[3], (EntryItem[]) f[4],
                        (EntryImage[]) f[5], (String[]) f[6], (EntryExtra[]) f[7]);
            default:
                throw new IllegalStateException("Unknown creator kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 6:
                return new SettingsData[size];
            case 11:
                return new ResultParcel[size];
            case 12:
                return new LatLng[size];
            case 19:
                return new ParcelableConfig[size];
            case 28:
                return new ParcelableCatalogEntry[size];
            default:
                return new Object[size];
        }
    }
}
