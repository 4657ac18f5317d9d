// Stand-in for a renamed interface of the bundled ExoPlayer: adjusts a requested seek position.
package app.core;

public interface PositionListener {

    long adjustSeekPosition(long positionUs);
}
