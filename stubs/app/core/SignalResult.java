// Stand-in for a renamed class of the ads SDK (play-services-ads): a collected signal value with its kind.
package app.core;

/** A signal value (may be null) and its kind. */
public final class SignalResult {
    public final Object value;
    public final int kind;

    public SignalResult(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
