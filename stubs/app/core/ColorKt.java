// Stand-in for a renamed static helper of Material Components (MaterialResources.getColorStateList).
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.core.content.ContextCompat;

public final class ColorKt {

    private ColorKt() {
    }

    /**
     * The color state list of the attribute: the referenced color resource when the attribute
     * names one, else the value the typed array holds (or null).
     */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = ContextCompat.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attributes.getColorStateList(index);
    }
}
