// Stand-in for a renamed static helper of AndroidX core (BundleCompat): typed reads of bundle values on every
// API level.
package app.core;

import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;

public final class BundleUtils {

    private BundleUtils() {
    }

    /** The value under key if it is an instance of type, else null. */
    public static Object getSerializable(Bundle bundle, String key, Class type) {
        if (bundle == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 34) {
            return bundle.getSerializable(key, type);
        }
        Serializable value = bundle.getSerializable(key);
        return type.isInstance(value) ? value : null;
    }

    public static Object getSerializableCompat(Bundle bundle, String key, Class type) {
        return getSerializable(bundle, key, type);
    }

    /**
     * The value under key if it is an instance of type, else null. A Serializable value (such as
     * the account credentials) is read the same way as a Parcelable one.
     */
    public static Object getParcelable(Bundle bundle, String key, Class type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get(key);
        return type.isInstance(value) ? value : null;
    }
}
