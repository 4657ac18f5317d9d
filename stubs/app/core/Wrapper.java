// Stand-in for an unattributed base that wraps one target.
package app.core;

/** Holds the wrapped target. */
public abstract class Wrapper {
    public final WrapperTarget target;

    public Wrapper(WrapperTarget target) {
        this.target = target;
    }
}
