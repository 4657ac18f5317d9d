/*
 * A message class holding a version field with a presence bit, and a one-of slot set through
 * setKey. All reflective operations are answered by dynamicMethod through a shared default
 * instance.
 */
package app.core;

public final class ProtoMessage3 extends GeneratedMessageBase
{
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int bitField0_;
    private int oneofCase_;
    private Object value_;
    private int version_;
    
    static {
        DEFAULT_INSTANCE = new ProtoMessage3();
        ProtoMessage.registerDefaultInstance(ProtoMessage3.class, ProtoMessage3.DEFAULT_INSTANCE);
    }
    
    public ProtoMessage3() {
        this.oneofCase_ = 0;
    }
    
    public static void setKey(final ProtoMessage3 protoMessage3, final BooleanFlagMessage value_) {
        protoMessage3.value_ = value_;
        // Case number 3 records which one-of member value_ currently holds.
        protoMessage3.oneofCase_ = 3;
    }
    
    public static void setVersion(final ProtoMessage3 protoMessage3, final int version_) {
        // The stored value is one less than the argument, and bit 0 marks the field as set.
        protoMessage3.version_ = version_ - 1;
        protoMessage3.bitField0_ |= 0x1;
    }
    
    public static ProtoMessage3Builder newBuilder() {
        return (ProtoMessage3Builder)ProtoMessage3.DEFAULT_INSTANCE.createBuilder();
    }
    
    @Override
    public final Object dynamicMethod(final int method) {
        // Method codes are shifted by one. Code 1 returns the byte 1 and code 3 returns schema
        // info. Codes 4, 5 and 6 return a new message, a new builder and the default instance.
        // Code 2 and unknown codes return null.
        switch (method - 1) {
            default: {
                return null;
            }
            case 5: {
                return ProtoMessage3.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoMessage3Builder(ProtoMessage3.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoMessage3();
            }
            case 2: {
                return new MessageSchemaInfo(ProtoMessage3.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", AccessibilityRouteChip.BOOLEAN_TYPE, ProtoEnumType.class, BooleanFlagMessage.class, ProtoMessageType.class });
            }
            case 1: {
                return null;
            }
            case 0: {
                return Byte.valueOf((byte)1);
            }
        }
    }
}
