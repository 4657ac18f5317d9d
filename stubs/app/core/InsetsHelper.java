// Stand-in for a renamed static helper of AndroidX core (ViewCompat.requestApplyInsets).
package app.core;

import android.view.View;

public final class InsetsHelper {

    private InsetsHelper() {
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
