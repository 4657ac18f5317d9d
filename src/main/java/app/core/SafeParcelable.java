/*
 * Parcelable subtype carrying NULL, a shared marker string for implementers.
 */
package app.core;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
    public static final String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
