// Stand-in for a renamed static helper of the ads SDK signal collection (GASS): parses a pair of timestamps
// encoded as a JSON array "[first, second]".
package app.core;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;

public final class TimestampParser {

    private TimestampParser() {
    }

    /** The two timestamps under keys 0 and 1, or null when the text is empty or not such an array. */
    public static HashMap parse(String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(encoded);
            HashMap pairs = new HashMap();
            pairs.put(0, array.getLong(0));
            pairs.put(1, array.getLong(1));
            return pairs;
        } catch (JSONException e) {
            return null;
        }
    }
}
