// Stand-in for a renamed static helper of Compose UI text: compares the locale lists of two paints.
package app.core;

import android.os.LocaleList;

import java.util.Objects;

/** Locale list comparison. */
public final class LocaleCompat {

    private LocaleCompat() {
    }

    public static boolean localesEqual(LocaleList a, LocaleList b) {
        return Objects.equals(a, b);
    }
}
