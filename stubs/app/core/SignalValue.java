// Stand-in for a renamed class of the ads SDK (play-services-ads): a collected request signal.
package app.core;

/** A signal: whether the publisher value was used, and its kind. */
public final class SignalValue {
    public final boolean usePublisher;
    public final int kind;

    public SignalValue(boolean usePublisher, int kind) {
        this.usePublisher = usePublisher;
        this.kind = kind;
    }
}
