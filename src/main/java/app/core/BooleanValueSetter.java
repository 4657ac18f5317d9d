/*
 * Writes a boolean into the active flag of the target ManagedState, if one is set, and returns
 * SurfaceResult.INSTANCE.
 */
package app.core;

public final class BooleanValueSetter implements ComposeSource {
    public ManagedState target;

    @Override
    public final Object apply(Object rawValue) {
        // Unboxing throws if the input is null or not a Boolean.
        boolean value = (Boolean)rawValue;
        final ManagedState target = this.target;
        if (target != null)
            target.active = value;
        return SurfaceResult.INSTANCE;
    }
    public BooleanValueSetter() {
    }
}
