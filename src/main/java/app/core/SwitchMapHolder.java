/*
 * Maps each Lifecycle.Event ordinal to a case number, built once when the class loads, so code can
 * switch on events through a stable int.
 */
package app.core;

public abstract class SwitchMapHolder {
    /**
     * Indexed by Lifecycle.Event ordinal and holding 1-based case numbers. Unmapped slots stay 0.
     */
    public static final int[] $SwitchMap$z$LifecycleEvent;

    static {
        int[] values = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        // Each entry has its own try, so a constant missing from the Lifecycle library present at
        // run time raises NoSuchFieldError. Only that slot is left at 0, and the other slots are
        // still filled.
        try {
            values[androidx.lifecycle.Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            values[androidx.lifecycle.Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            values[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            values[androidx.lifecycle.Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            values[androidx.lifecycle.Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$z$LifecycleEvent = values;
    }
}
