/*
 * Wraps LocaleList.forLanguageTags, which parses a comma-separated list of language tags.
 */
package app.core;

import android.os.LocaleList;

public abstract class LocaleListCompat {
    public static LocaleList localeListFromTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
