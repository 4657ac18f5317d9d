// Stand-in for a renamed class of the ads SDK (play-services-ads): an ad event as it crosses a binder (name, id, code).
package app.core;

import android.os.Parcel;

/** An ad event: its name, id and code. */
public class CallbackEvent extends BaseParcelable {
    public final String name;
    public final int id;
    public final int code;

    public CallbackEvent(String name, int id, int code) {
        this.name = name;
        this.id = id;
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.id);
        dest.writeInt(this.code);
    }
}
