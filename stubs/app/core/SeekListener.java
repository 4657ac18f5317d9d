// Stand-in for a renamed interface of the bundled media player UI: the time bar's scrub listener.
package app.core;

/**
 * Told when seeking starts at a position, moves to another, and when it is reset.
 */
public interface SeekListener {

    void onSeekStart(long position);

    void onSeekMove(long position);

    void onSeekReset();
}
