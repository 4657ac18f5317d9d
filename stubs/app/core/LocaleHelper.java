// Stand-in for a renamed static helper of AndroidX browser (CustomTabsIntent.Api24Impl): the default locale's
// language tag for the Accept-Language header.
package app.core;

import android.os.LocaleList;

public final class LocaleHelper {

    private LocaleHelper() {
    }

    /** The language tag of the first adjusted default locale, or null (API 24+). */
    public static String getLanguageTag() {
        LocaleList locales = LocaleList.getAdjustedDefault();
        return locales.size() > 0 ? locales.get(0).toLanguageTag() : null;
    }
}
