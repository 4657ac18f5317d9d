/*
 * FloatListener base whose final, empty setVolume makes every subclass ignore volume changes.
 */
package app.core;

public abstract class NoOpFloatListener implements FloatListener {
    @Override
    public final void setVolume(float f) {
    }
}
