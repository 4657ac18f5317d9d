// Stand-in for a renamed class of AndroidX emoji2: DefaultGlyphChecker (tells whether the font can draw an emoji).
package app.core;

import android.text.TextPaint;

public final class EmojiHelper {
    /** One reusable StringBuilder per thread. */
    public static final ThreadLocal builders = new ThreadLocal();

    public final TextPaint paint = new TextPaint();

    public EmojiHelper() {
        this.paint.setTextSize(10.0f);
    }
}
