// Stand-in for a renamed class of AndroidX core: widget.AutoScrollHelper.ClampedScroller (the ramp of an auto-scroll's speed).
package app.core;

/**
 * Times an auto-scroll: the speed ramps up over rampUpDuration after startTime and, once stopped
 * at stopTime, back down over rampDownDuration. deltaTime is when the last step was taken (0 before
 * the first start).
 */
public class ScrollRamp {
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public float velocityX;
    public float velocityY;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime;
    /** The ramp value when the stop was asked for. */
    public float stopValue;
    public int effectiveRampDown;

    /** The ramp value (0 to 1) at time; the caller eases it into a speed. */
    public float valueAt(long time) {
        if (time < startTime) {
            return 0f;
        }
        if (stopTime < 0 || time < stopTime) {
            long elapsed = time - startTime;
            return 0.5f * constrain(elapsed / (float) rampUpDuration, 0f, 1f);
        }
        long elapsedSinceEnd = time - stopTime;
        return (1 - stopValue) + stopValue * constrain(elapsedSinceEnd / (float) effectiveRampDown, 0f, 1f);
    }

    private static float constrain(float value, float min, float max) {
        return value > max ? max : (value < min ? min : value);
    }
}
