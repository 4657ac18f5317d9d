// Stand-in bridge into the bundled Material Components TextInputLayout: the app's merged copy of its restore runnable
// (TaskRunnable kind 20) reaches the layout's end icon through it.
package com.google.android.material.textfield;

import com.google.android.material.internal.CheckableImageButton;

import java.lang.reflect.Field;

public final class TextInputLayoutAccess {

    private TextInputLayoutAccess() {
    }

    /** The end icon button of layout (password toggle, clear text, ...). */
    public static CheckableImageButton endIconView(TextInputLayout layout) {
        try {
            Field field = TextInputLayout.class.getDeclaredField("endLayout");
            field.setAccessible(true);
            return ((EndCompoundLayout) field.get(layout)).getEndIconView();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("TextInputLayout has no end layout", e);
        }
    }
}
