/*
 * Contract for objects with a state array that can react to state changes and jump to the current
 * state.
 */
package app.core;

public interface Stateful {
    void jumpToCurrentState();

    int[] getState();

    boolean onStateChange(int[] state);
}
