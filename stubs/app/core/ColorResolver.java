// Stand-in for a renamed static helper of AndroidX core: ContextCompat.getColor.
package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorResolver {

    private ColorResolver() {
    }

    public static int resolve(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolveColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
