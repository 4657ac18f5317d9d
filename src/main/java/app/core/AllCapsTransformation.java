/*
 * Text transformation that shows non-null text upper-cased by the rules of the public locale field
 * and returns null for null input; it does nothing on focus changes.
 */
package app.core;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {
    public Locale locale;

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        if (charSequence != null) {
            // Going through toString drops any spans, so styled text comes back as a plain
            // upper-cased String.
            return charSequence.toString().toUpperCase(this.locale);
        }
        return null;
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect rect) {
    }
}
