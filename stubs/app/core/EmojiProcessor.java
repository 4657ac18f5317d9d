// Stand-in for a renamed class of AndroidX emoji2: EmojiCompat, as reached by the emoji input filter (a thin view of the shared EmojiCompat instance).
package app.core;

import androidx.emoji2.text.EmojiCompat;

/**
 * Reaches the shared EmojiCompat instance (which must be initialised, as EmojiCompat.get requires).
 */
public final class EmojiProcessor {
    private static final EmojiProcessor INSTANCE = new EmojiProcessor();

    private EmojiProcessor() {
    }

    public static EmojiProcessor getInstance() {
        return INSTANCE;
    }

    /** 0 loading, 1 succeeded, 2 failed, 3 default (not started). */
    public int getLoadState() {
        return androidx.emoji2.text.EmojiCompat.get().getLoadState();
    }

    public CharSequence process(CharSequence text, int start, int end) {
        return androidx.emoji2.text.EmojiCompat.get().process(text, start, end);
    }

    public void registerInitCallback(androidx.emoji2.text.EmojiCompat.InitCallback callback) {
        androidx.emoji2.text.EmojiCompat.get().registerInitCallback(callback);
    }
}
