package app.core;

/**
 * Adds nothing to Builder; only passes the message through.
 */
public final class MessageBuilder extends Builder {
    public MessageBuilder(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
