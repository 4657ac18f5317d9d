/*
 * A TransformationMethod decorator: the wrapped method, if there is one, runs first, and
 * EmojiCompat then processes the whole result once it has finished loading. Focus changes are only
 * forwarded to the wrapped method.
 */
package app.core;

import androidx.emoji2.text.EmojiCompat;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod mTransformationMethod;

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.mTransformationMethod = transformationMethod;
    }

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In edit mode (the layout preview), the text is returned as given, skipping both the
        // wrapped method and EmojiCompat.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.mTransformationMethod;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // Load state 1 is EmojiCompat.LOAD_STATE_SUCCEEDED, so while EmojiCompat is still loading
        // or after it has failed, the text passes through unprocessed; the range from 0 to length
        // covers the full text.
        if (charSequence != null && androidx.emoji2.text.EmojiCompat.get().getLoadState() == 1) {
            androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
            return emojiCompat.process(charSequence, 0, charSequence.length());
        }
        return charSequence;
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int i, Rect rect) {
        TransformationMethod transformationMethod = this.mTransformationMethod;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, focused, i, rect);
        }
    }
}
