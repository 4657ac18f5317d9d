// Stand-in for an unattributed interface of the frame driver: schedule or cancel the next frame.
package app.core;

/** Schedules and cancels a frame callback. */
public interface FrameControl {
    void schedule();

    void cancel();
}
