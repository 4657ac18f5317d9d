// Stand-in for a renamed class of Material components: NavigationBarPresenter.SavedState (the selected item and the badge states of a bottom navigation).
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class SavedState implements Parcelable {
    public int selectedId;
    public BadgeStateArray badgeStates;

    public SavedState() {
    }

    public SavedState(Parcel in) {
        selectedId = in.readInt();
        badgeStates = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(selectedId);
        out.writeParcelable(badgeStates, 0);
    }

    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
}
