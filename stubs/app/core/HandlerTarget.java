// Stand-in for a renamed class of ExoPlayer (media3-exoplayer analytics): the owner of the analytics collector its posted tasks use.
package app.core;

/** Holds the analytics collector. */
public class HandlerTarget {
    public CallbackWrapper callback;
}
