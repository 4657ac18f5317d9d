// Stand-in for a renamed static helper of AppCompat (AppCompatResources.getDrawable).
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class ResourceDrawables {

    private ResourceDrawables() {
    }

    public static Drawable get(Context context, int resourceId) {
        return ContextCompat.getDrawable(context, resourceId);
    }
}
