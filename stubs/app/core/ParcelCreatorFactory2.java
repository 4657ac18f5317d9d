// Stand-in for a renamed class (R8-merged Parcelable creators): the creator of the saved view states.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates saved states from a parcel; kind 4 creates a SavedPageState. */
public final class ParcelCreatorFactory2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelCreatorFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 4:
                return new SavedPageState(source, loader);
            default:
                throw new IllegalStateException("No saved state type for creator kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 4:
                return new SavedPageState[size];
            default:
                return new Object[size];
        }
    }
}
