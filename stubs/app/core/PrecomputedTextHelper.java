// Stand-in for a renamed static helper of AndroidX core (PrecomputedTextCompat.Params, API 28+): a platform
// PrecomputedText.Params builder for the paint.
package app.core;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class PrecomputedTextHelper {

    private PrecomputedTextHelper() {
    }

    public static PrecomputedText.Params.Builder newBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}
