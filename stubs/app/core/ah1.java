// Stand-in for a renamed class of AndroidX emoji2-views-helper: EmojiTextViewHelper.HelperInternal (base behaviour: nothing is changed).
package app.core;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

/**
 * Emoji support hooks of a TextView. a: input filters, b: is enabled, c: all caps changed,
 * d: set enabled, e: wrap the transformation method. The base passes everything through.
 */
public abstract class ah1 {
    public InputFilter[] a(InputFilter[] filters) {
        return filters;
    }

    public boolean b() {
        return false;
    }

    public void c(boolean allCaps) {
    }

    public void d(boolean enabled) {
    }

    public TransformationMethod e(TransformationMethod transformationMethod) {
        return transformationMethod;
    }
}
