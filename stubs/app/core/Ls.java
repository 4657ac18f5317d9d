// Stand-in for a renamed class of AndroidX emoji2-views-helper: EmojiTextViewHelper.HelperInternal19 (adds the emoji input filter and transformation to a TextView).
package app.core;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.TextView;

/**
 * Adds the emoji input filter to the view's filters and wraps its transformation method while
 * enabled (c). a: filters, c(boolean): all caps changed, d: set enabled, e: wrap transformation.
 */
public final class Ls extends ah1 {
    public final TextView textView;
    public final TextInputFilter filter;
    /** Whether emoji processing is enabled. */
    public boolean c = true;

    public Ls(TextView textView) {
        this.textView = textView;
        this.filter = new TextInputFilter(textView);
    }

    /** The filters with the emoji filter added while enabled, or removed while disabled. */
    @Override
    public InputFilter[] a(InputFilter[] filters) {
        if (!c) {
            int count = 0;
            for (InputFilter f : filters) {
                if (f instanceof TextInputFilter) {
                    count++;
                }
            }
            if (count == 0) {
                return filters;
            }
            InputFilter[] result = new InputFilter[filters.length - count];
            int i = 0;
            for (InputFilter f : filters) {
                if (!(f instanceof TextInputFilter)) {
                    result[i++] = f;
                }
            }
            return result;
        }
        for (InputFilter f : filters) {
            if (f == filter) {
                return filters;
            }
        }
        InputFilter[] result = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, result, 0, filters.length);
        result[filters.length] = filter;
        return result;
    }

    @Override
    public boolean b() {
        return c;
    }

    @Override
    public void c(boolean allCaps) {
        if (allCaps) {
            updateTransformationMethod();
        }
    }

    @Override
    public void d(boolean enabled) {
        this.c = enabled;
        updateTransformationMethod();
        textView.setFilters(a(textView.getFilters()));
    }

    /** Wraps the method for emoji while enabled (passwords excepted); unwraps it otherwise. */
    @Override
    public TransformationMethod e(TransformationMethod transformationMethod) {
        if (c) {
            if (transformationMethod instanceof EmojiTransformationMethod
                    || transformationMethod instanceof PasswordTransformationMethod) {
                return transformationMethod;
            }
            return new EmojiTransformationMethod(transformationMethod);
        }
        if (transformationMethod instanceof EmojiTransformationMethod) {
            return ((EmojiTransformationMethod) transformationMethod).mTransformationMethod;
        }
        return transformationMethod;
    }

    private void updateTransformationMethod() {
        textView.setTransformationMethod(e(textView.getTransformationMethod()));
    }
}
