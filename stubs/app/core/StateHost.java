// Stand-in for an unattributed interface: something with a state and a sub-state.
package app.core;

/** Holds a state and a sub-state that runnables set. */
public interface StateHost {
    void setState(int state);

    void setSubState(int subState);
}
