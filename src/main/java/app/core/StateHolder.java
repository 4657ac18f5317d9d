/*
 * Holds a single CallSession reference, set once at construction.
 */
package app.core;

public final class StateHolder {
    public final CallSession session;

    public StateHolder(CallSession callSession) {
        this.session = callSession;
    }
}
