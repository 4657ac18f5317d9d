// Stand-in for a renamed class of ML Kit (common): the logger object a component factory returns.
package app.core;

public final class EventResult {
    public final int kind;

    public EventResult(int kind) {
        this.kind = kind;
    }
}
