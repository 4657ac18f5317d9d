// Stand-in for a renamed class of androidx.emoji2: EmojiCompat.MetadataRepoLoader.
package app.core;

/** Loads data in the background and reports through the callback. */
public interface Initializer {
    void initialize(Callback4 callback);
}
