// Stand-in for a renamed interface of the bundled AppCompat (ActionBarDrawerToggle.Delegate).
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface BindableHolder {

    void setNavigationIconWithDescription(Drawable icon, int contentDescriptionRes);

    void setNavigationDescription(int contentDescriptionRes);

    Drawable getIcon();

    Context getContext2();

    boolean isVisible();
}
