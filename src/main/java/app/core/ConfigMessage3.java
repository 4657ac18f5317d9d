/*
 * Protobuf-style message class whose single dispatch method answers the runtime's requests by key:
 * a constant byte for key 0, schema info, new instances, builders, the shared default instance and
 * a lazily created parser. The default instance is registered in the static block so lookups by
 * class find it.
 */
package app.core;

public final class ConfigMessage3 extends GeneratedMessageBase {
    private static volatile MessageParser PARSER;
    private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();
    // Field names are resolved reflectively by the message schema
    private int zzc;
    private int zzd;
    private int zze;
    private boolean zzf;
    private long zzg;

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int dispatchKey, GeneratedMessageBase replacement) {
        switch (DialogUtils2.getMethodToInvoke(dispatchKey)) {
            case 0:
                return (byte) 1;
            // Entry order in objArr matters: the two enum verifiers sit at indices 2 and 4.
            case 2: {
                Object[] objArr = {"", "", EnumVerifiers.FIRST_ENUM, "", EnumVerifiers.SECOND_ENUM, "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
            }
            case 3:
                return new ConfigMessage3();
            case 4:
                return new MessageCopy(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: PARSER is volatile and is read again inside the class
                // lock, so concurrent first calls create and publish exactly one
                // DefaultMessageParser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // Key 1 and any unknown key end here; throw null raises a NullPointerException.
                throw null;
        }
    }
}
