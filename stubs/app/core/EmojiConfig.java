// Stand-in for a renamed class of AndroidX emoji2: the font-request metadata loader (FontRequestEmojiCompatConfig's loader).
package app.core;

import java.util.concurrent.Executor;

/**
 * Loads the emoji metadata with a downloadable font. executor, set under lock before register,
 * is where loading runs.
 */
public class EmojiConfig implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    public InitCallbackWrapper callback;

    @Override
    public void register(InitCallbackWrapper callback) {
        synchronized (this.lock) {
            this.callback = callback;
        }
    }
}
