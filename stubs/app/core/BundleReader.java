// Stand-in for a renamed static helper of AndroidX core (BundleCompat): typed reads of bundle values on every API
// level.
package app.core;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class BundleReader {

    private BundleReader() {
    }

    /** The parcelable under key if it is an instance of type, else null. */
    public static Parcelable getParcelable(Bundle bundle, String key, Class type) {
        if (Build.VERSION.SDK_INT >= 34) {
            return (Parcelable) bundle.getParcelable(key, type);
        }
        Parcelable value = bundle.getParcelable(key);
        return type.isInstance(value) ? value : null;
    }

    /** The serializable under key if it is an instance of type, else null. */
    public static Serializable getSerializable(Bundle bundle, String key, Class type) {
        if (Build.VERSION.SDK_INT >= 34) {
            return (Serializable) bundle.getSerializable(key, type);
        }
        Serializable value = bundle.getSerializable(key);
        return type.isInstance(value) ? value : null;
    }
}
