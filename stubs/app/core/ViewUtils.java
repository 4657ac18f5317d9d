// Stand-in for a renamed static helper of AndroidX core (ViewCompat.requestApplyInsets), called once a view is attached.
package app.core;

import android.view.View;

/** Asks for window insets to be dispatched again. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Requests a new dispatch of window insets to the view. */
    public static void refresh(View view) {
        view.requestApplyInsets();
    }
}
