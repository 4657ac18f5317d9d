package app.core;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

/**
 * Every override passes its argument through unchanged or does nothing while EmojiCompat is not
 * configured (zs.k, its instance, is null).
 * Otherwise it delegates to the wrapped Ls.
 */
public final class Ms extends ah1 {
    public final Ls a;

    public Ms(TextView textView) {
        this.a = new Ls(textView);
    }

    @Override // z.ah1
    public InputFilter[] a(InputFilter[] filters) {
        return !androidx.emoji2.text.EmojiCompat.isConfigured() ? filters : this.a.a(filters);
    }

    @Override // z.ah1
    public boolean b() {
        return this.a.c;
    }

    @Override // z.ah1
    public void c(boolean enabled) {
        if (!androidx.emoji2.text.EmojiCompat.isConfigured()) {
            return;
        }
        this.a.c(enabled);
    }

    /**
     * Unlike c, this still records the flag when EmojiCompat is not configured, so b() returns the requested value
     * either way.
     */
    @Override // z.ah1
    public void d(boolean enabled) {
        if (!androidx.emoji2.text.EmojiCompat.isConfigured()) {
            this.a.c = enabled;
        } else {
            this.a.d(enabled);
        }
    }

    @Override // z.ah1
    public TransformationMethod e(TransformationMethod transformationMethod) {
        return !androidx.emoji2.text.EmojiCompat.isConfigured() ? transformationMethod : this.a.e(transformationMethod);
    }
}
