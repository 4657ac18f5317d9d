/*
 * Message type with one string field that starts empty, served through a default instance that the
 * static initializer creates and registers under its class; dynamicMethod hands out that instance,
 * builders, new messages and the info object by code.
 */
package app.core;

public final class ProtoStringMessage
extends GeneratedMessageBase {
    private static final ProtoStringMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String value_ = "";
    private int bitField1;

    @Override
    public final Object dynamicMethod(int n) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoStringMessageBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoStringMessage();
            }
            case 2: {
                // The info array holds four entries, the third being ConstantsHolder.VERIFIER, and
                // is paired with the default instance.
                Object[] objectArray = new Object[]{"", "", ConstantsHolder.VERIFIER, ""};
                MessageInfoData info = new MessageInfoData(DEFAULT_INSTANCE, "", objectArray);
                return info;
            }
            case 0: 
        }
        return (byte)1;
    }

    static {
        ProtoStringMessage protoStringMessage;
        DEFAULT_INSTANCE = protoStringMessage = new ProtoStringMessage();
        ProtoMessage.registerDefaultInstance(ProtoStringMessage.class, protoStringMessage);
    }
}
