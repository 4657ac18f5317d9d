// Stand-in for a renamed class of AndroidX activity: the Parcelable.Creator of ActivityResult.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResultCreator implements Parcelable.Creator<ActivityResult> {
    public final int kind;

    public ActivityResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ActivityResult createFromParcel(Parcel in) {
        return new ActivityResult(in);
    }

    @Override
    public ActivityResult[] newArray(int size) {
        return new ActivityResult[size];
    }
}
