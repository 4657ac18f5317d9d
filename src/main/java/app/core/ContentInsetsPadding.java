package app.core;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * From API 35 an activity draws behind the system bars; this keeps the activity's content clear of
 * them by padding the content view with the bars' insets.
 */
public final class ContentInsetsPadding implements OnApplyWindowInsetsListener {
    public final AppUpdateActivity activity;

    public ContentInsetsPadding(AppUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
