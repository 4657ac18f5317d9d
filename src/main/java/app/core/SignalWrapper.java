/*
 * Wrapper subclass that only passes its target to the base constructor.
 */
package app.core;

public final class SignalWrapper extends Wrapper {
    public SignalWrapper(WrapperTarget target) {
        super(target);
    }
}
