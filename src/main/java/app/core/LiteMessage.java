/*
 * Generated-message type holding an int bit field, an int flags field with a non-zero default, and
 * a string name defaulting to empty. A single default instance is created and registered with
 * GeneratedMessage when the class loads, and dispatchMethod hands it and related objects to the
 * message runtime on request.
 */
package app.core;

public final class LiteMessage extends GeneratedMessage implements Condition {

    private static final LiteMessage DEFAULT_INSTANCE;
    private int bitField;
    private int flags = 4369;
    private String name = "";

    static {
        // DEFAULT_INSTANCE is assigned before registration because dispatchMethod returns or wraps
        // it in three of its cases.
        LiteMessage message = new LiteMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.registerDefaultInstance(LiteMessage.class, message);
    }

    // Answers the requested operation: initialization state, message info, new instance, builder or default instance.
    @Override
    public final Object dispatchMethod(int i, GeneratedMessage generatedMessage) {
        // Codes arrive 1-based: 1 gives byte 1, 3 the message info, 4 a new instance, 5 a builder
        // and 6 the default instance, while 2 and any other code give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                EnumVerifier.INSTANCE,
                                ""
                        }
                );
            case 3:
                return new LiteMessage();
            case 4:
                return new MessageBuilder(3, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
