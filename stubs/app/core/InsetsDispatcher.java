// Stand-in for a renamed static helper of AndroidX core (ViewCompat.dispatchApplyWindowInsets).
package app.core;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsDispatcher {

    private InsetsDispatcher() {
    }

    /**
     * Dispatches the system window insets of the wrapper to the view and its children. Platform
     * insets can be built only from API 29, so older releases dispatch nothing.
     */
    public static void dispatchApplyInsets(View view, WindowInsetsWrapper insets) {
        if (Build.VERSION.SDK_INT < 29) {
            return;
        }
        WindowInsets platform = new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(insets.leftInset(), insets.topInset(), insets.rightInset(), insets.bottomInset()))
                .build();
        view.dispatchApplyWindowInsets(platform);
    }
}
