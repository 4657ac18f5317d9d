package app.core;

public final class DefaultInstanceMessage extends GeneratedMessageBase {
    private static final DefaultInstanceMessage defaultInstance = new DefaultInstanceMessage();
    static {
        ProtoMessage.registerDefaultInstance(DefaultInstanceMessage.class, defaultInstance);
    }
    
    @Override
    public final Object dispatch(int type) {
        switch(type) {
            case 1:
                return (byte) 1;
            case 3:
                return new ServiceProvider(defaultInstance, "\u0004\u0000", null);
            case 4:
                return new DefaultInstanceMessage();
            case 5:
                return new DefaultInstanceHolder(defaultInstance);
            case 6:
                return defaultInstance;
        }
        return null;
    }
    
    public static DefaultInstanceMessage getDefaultInstance() {
        return defaultInstance;
    }
    
}
