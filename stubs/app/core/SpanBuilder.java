// Stand-in for a renamed interface of the bundled ExoPlayer (media3): builds the track selection entries of one track group.
package app.core;

public interface SpanBuilder {

    AbstractImmutableList buildSpanList(int rendererIndex, EntryTable group, int[] support);
}
