/*
 * Carries an activity's result code and optional Intent through a Parcel. writeToParcel writes the
 * code, then a 0/1 flag for whether an Intent follows, then the Intent itself. The Parcel
 * constructor reads the same fields in the same order, so the two must always be changed together.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {

    public static final Creator<ActivityResult> CREATOR = new ActivityResultCreator(1);

    public final Intent data;
    public final int resultCode;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        String resultName;
        switch (resultCode) {
            // -1 and 0 are the values of Activity.RESULT_OK and RESULT_CANCELED; any other code
            // prints as a plain number.
            case -1: resultName = "RESULT_OK"; break;
            case 0: resultName = "RESULT_CANCELED"; break;
            default: resultName = String.valueOf(resultCode);
        }
        return "ActivityResult{resultCode=" + resultName + ", data=" + data + '}';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(resultCode);
        Intent data = this.data;
        // The flag lets a null Intent round-trip: the reader sees 0 and stores null without
        // reading further.
        out.writeInt((data == null) ? 0 : 1);
        if (data != null) {
            data.writeToParcel(out, flags);
        }
    }

    public ActivityResult(Parcel in) {
        Intent data;
        resultCode = in.readInt();
        int flag = in.readInt();
        if (flag != 0) {
            data = Intent.CREATOR.createFromParcel(in);
        } else {
            data = null;
        }
        this.data = data;
    }

}
