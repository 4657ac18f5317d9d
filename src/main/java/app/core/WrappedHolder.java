/*
 * Builder subclass that only passes a GeneratedMessageBase to the Builder constructor.
 */
package app.core;

public final class WrappedHolder extends Builder {
    public WrappedHolder(GeneratedMessageBase message) {
        super(message);
    }
}
