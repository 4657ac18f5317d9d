package app.core;

/**
 * Reports signal type 36 and an already completed signal whose value records, with code 3, whether
 * publisher info was given.
 */
public final class SignalSource implements SignalProvider {
    public final boolean usePublisher;

    public SignalSource(PublisherInfo publisher) {
        // Only null versus non-null matters; the publisher itself is not kept.
        this.usePublisher = publisher != null;
    }

    @Override
    public final int getSignalType() {
        return 36;
    }

    @Override
    public final PendingSignal getSignal() {
        return FutureUtils.immediate(new SignalValue(usePublisher, 3));
    }
}
