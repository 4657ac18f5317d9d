/*
 * Returns the language tag of the first locale in the adjusted default LocaleList, or null when
 * that list is empty.
 */
package app.core;

import android.os.LocaleList;

public abstract class LocaleUtilKt {
    public static String getDefaultLanguageTag() {
        LocaleList adjustedDefault = LocaleList.getAdjustedDefault();
        return adjustedDefault.size() > 0 ? adjustedDefault.get(0).toLanguageTag() : null;
    }
}
