/*
 * Holds a message with two string fields and two int fields, and records which of them were set in
 * the presence bit mask. One default instance is created and registered when the class loads, and
 * newBuilder and dispatch both use it.
 */
package app.core;

public final class ConfigMessage6 extends GeneratedMessageBase {
    private static final ConfigMessage6 DEFAULT_INSTANCE;

    private String name;
    private String label;
    private int kind;
    private int code;

    // Bit mask of the fields that have been set
    private int presence;

    public ConfigMessage6(){
        name = "";
        label = "";
    }

    public static void setName(ConfigMessage6 kt, String name){
        // Throws NullPointerException on a null name before any state changes.
        name.getClass();
        // Each setter ORs its own bit: code 0b1, name 0b10, kind 0b100, label 0b1000, so setting
        // name then code leaves presence at 0b11.
        kt.presence |= 0b10;
        kt.name = name;
    }

    public static void setLabel(ConfigMessage6 kt, String label){
        kt.presence |= 0b1000;
        kt.label = label;
    }

    public static void setKind(ConfigMessage6 kt, int kind){
        // Stores one less than the argument, so setKind(kt, 3) leaves kind at 2.
        kt.kind = kind - 1;
        kt.presence |= 0b100;
    }

    public static void setCode(ConfigMessage6 kt, int code){
        kt.presence |= 0b1;
        kt.code = code;
    }

    public static MessageBuilder newBuilder(){
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static{
        ConfigMessage6 kt = new ConfigMessage6();
        DEFAULT_INSTANCE = kt;

        registerDefaultInstance(ConfigMessage6.class, kt);
    }

    @Override
    public final Object dispatch(int i){
        // Requests are numbered from 1, so i = 3 reaches case 2, and any i outside 1 to 6 returns
        // null.
        switch(i - 1){
            case 0:{
                return (byte) 1;
            }
            case 1:{
                return null;
            }
            case 2:{
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"","","","", ConstantsHolder.ENUM_VERIFIER, ""});
            }
            case 3:{
                return new ConfigMessage6();
            }
            case 4:{
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5:{
                return DEFAULT_INSTANCE;
            }
        }

        return null;
    }
}
