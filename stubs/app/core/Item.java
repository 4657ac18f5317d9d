// Stand-in for a renamed class of media3-extractor (ExoPlayer): SeekPoint, as built by the seek maps.
package app.core;

/**
 * A seek point built by the seek maps: time in microseconds and byte position.
 */
public class Item extends PairElement {
    public Item(long timeUs, long position) {
        super(timeUs, position);
    }
}
