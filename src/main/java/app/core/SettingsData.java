/*
 * Parcelable settings record with eleven final fields. writeToParcel emits the fields in a framed
 * object, each under a numbered field header. The second constructor derives an instance from
 * SettingsOptions. It fixes versionCode at 4, wraps the optional response, and gives priority,
 * locked and timeoutMs default values.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SettingsData extends BaseParcelable {

    /**
     * Android finds this field by the name CREATOR when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator<SettingsData> CREATOR = new ParcelableCreator(6);

    public final int versionCode;

    public final boolean enabled;

    public final int mode;

    public final boolean active;

    public final int level;

    public final AdResponseParcel options;

    public final boolean visible;

    public final int count;

    public final int priority;

    public final boolean locked;

    public final int timeoutMs;


    public SettingsData(
            final int versionCode,

            final boolean enabled,
            final int mode,
            final boolean active,
            final int level,
            final AdResponseParcel options,
            final boolean visible,
            final int count,
            final int priority,
            final boolean locked,
            final int timeoutMs
    ) {
        this.versionCode = versionCode;

        this.enabled = enabled;
        this.mode = mode;
        this.active = active;
        this.level = level;
        this.options = options;
        this.visible = visible;
        this.count = count;
        this.locked = locked;
        this.priority = priority;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The returned start position is passed to finishObjectHeader at the end, so every field
        // must be written between these two calls.
        final int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each int or boolean field gets a header with its id and a size of 4 before its value,
        // with booleans written as 1 or 0. Ids 1 to 11 are bound one-to-one to fields in
        // constructor order, so changing an id or the order changes the parcel layout.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(versionCode);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(mode);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(active ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(level);
        // options may be null, because the SettingsOptions constructor passes null when
        // source.response is null.
        ParcelWriter.writeParcelable(parcel, 6, options, flags);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(visible ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(count);
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(priority);
        ParcelWriter.writeHeader(parcel, 10, 4);
        parcel.writeInt(locked ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 11, 4);
        parcel.writeInt(timeoutMs);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * versionCode is always 4 here. priority, locked and timeoutMs are not taken from source and
     * default to 0, false and 0. The response is wrapped in an AdResponseParcel only when it is
     * present.
     */
    public SettingsData(final SettingsOptions source) {
        this(
                4,
                source.enabled,
                source.mode,
                source.active,
                source.level,
                source.response != null ? new AdResponseParcel(source.response) : null,
                source.visible,
                source.count,
                0,
                false,
                0
        );
    }
}
