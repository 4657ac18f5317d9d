// Stand-in for a renamed class of AndroidX emoji2: EmojiCompat.MetadataRepoLoaderCallback.
package app.core;

/**
 * Told the outcome of loading the emoji metadata; onError reports why loading failed.
 */
public abstract class Callback4 {

    public abstract void onError(Throwable error);
}
