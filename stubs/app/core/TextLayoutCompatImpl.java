// Stand-in for a renamed class of AndroidX appcompat: AppCompatTextViewAutoSizeHelper.Impl (per-API parts of text auto-sizing).
package app.core;

import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Base behaviour for older APIs: the layout keeps the builder's default text direction.
 */
public class TextLayoutCompatImpl {
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
    }

    public boolean isHorizontallyScrollable(TextView textView) {
        return textView.isHorizontallyScrollable();
    }
}
