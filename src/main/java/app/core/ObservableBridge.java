package app.core;

/**
 * Final Builder subclass that passes its message to the Builder constructor unchanged.
 */
public final class ObservableBridge extends Builder {
    public ObservableBridge(GeneratedMessageBase message) {
        super(message);
    }
}
