package app.core;

/**
 * Adds nothing to Builder; only passes the message through.
 */
public final class MessageBuilder extends Builder {
    public MessageBuilder(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }

    /** Builder of a merged generated message; kind is the variant number the message passes. */
    public MessageBuilder(int kind, GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
