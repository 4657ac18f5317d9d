// Stand-in for a renamed pair class of the bundled ExoPlayer.
package app.core;

public final class EntryPair {
    public final Object first;
    public final Object second;

    public EntryPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
