// Stand-in for a renamed class of the ads SDK (play-services-ads): builds a Bundle of timing marks.
package app.core;

import android.os.Bundle;
import android.util.Pair;

/** Builds bundles from key/value pairs. */
public final class BundleUtil {

    private BundleUtil() {
    }

    /** A bundle holding each pair; Long, Integer, Boolean and String values keep their type, others become text. */
    @SafeVarargs
    public static Bundle of(Pair<String, ?>... pairs) {
        Bundle bundle = new Bundle();
        for (Pair<String, ?> pair : pairs) {
            Object value = pair.second;
            if (value instanceof Long) {
                bundle.putLong(pair.first, (Long) value);
            } else if (value instanceof Integer) {
                bundle.putInt(pair.first, (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(pair.first, (Boolean) value);
            } else if (value != null) {
                bundle.putString(pair.first, value.toString());
            }
        }
        return bundle;
    }
}
