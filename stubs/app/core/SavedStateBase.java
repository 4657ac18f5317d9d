// Stand-in for a renamed class of androidx.customview: view.AbsSavedState.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Saved view state that keeps the superclass's state and writes it first. */
public abstract class SavedStateBase implements Parcelable {
    /** Stands for "no superclass state". */
    public static final SavedStateBase EMPTY_STATE = new SavedStateBase() {
    };

    public final Parcelable superState;

    public SavedStateBase() {
        this.superState = null;
    }

    public SavedStateBase(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    public SavedStateBase(Parcel source, ClassLoader loader) {
        Parcelable state = source.readParcelable(loader);
        this.superState = state != null ? state : EMPTY_STATE;
    }

    public final Parcelable getSuperState() {
        return superState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
