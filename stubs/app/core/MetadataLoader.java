// Stand-in for a renamed interface of the bundled AndroidX emoji2 (EmojiCompat.MetadataRepoLoader).
package app.core;

public interface MetadataLoader {

    /** Starts loading; callback is told when the emoji metadata is ready or failed. */
    void register(InitCallbackWrapper callback);
}
