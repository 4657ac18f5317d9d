// Stand-in for a renamed class of Material components: BadgeState.State (the saved settings of one badge).
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A badge's number (-1 for none), its maximum shown characters, colours and visibility.
 */
public final class BadgeState implements Parcelable {
    public int number = -1;
    public int maxCharacterCount = 4;
    public int backgroundColor = 0xFFB3261E;
    public int badgeTextColor = 0xFFFFFFFF;
    public boolean visible = true;

    public BadgeState() {
    }

    private BadgeState(Parcel in) {
        number = in.readInt();
        maxCharacterCount = in.readInt();
        backgroundColor = in.readInt();
        badgeTextColor = in.readInt();
        visible = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(number);
        out.writeInt(maxCharacterCount);
        out.writeInt(backgroundColor);
        out.writeInt(badgeTextColor);
        out.writeInt(visible ? 1 : 0);
    }

    public static final Creator<BadgeState> CREATOR = new Creator<BadgeState>() {
        @Override
        public BadgeState createFromParcel(Parcel in) {
            return new BadgeState(in);
        }

        @Override
        public BadgeState[] newArray(int size) {
            return new BadgeState[size];
        }
    };
}
