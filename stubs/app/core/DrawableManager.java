// Stand-in for a renamed class of the bundled AppCompat (ResourceManagerInternal): tinted drawables by id.
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableManager {

    public Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
