/*
 * Message type holding a bit field, a flag and three strings. Its u method answers requests by the
 * ordinal from DialogUtils2.toOrdinal. The static block builds DEFAULT_INSTANCE and passes it to
 * H31.m. Ordinal 0 answers byte 1, 2 a q41 over the default, 3 a new instance, 4 an iq0 over the
 * default, 5 the default itself and 6 the parser.
 */
package app.core;

public final class ProtoMessage2
extends H31 {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private static volatile m41 PARSER;
    private int bitField;
    private boolean flag;
    private String name = "";
    private String str = "";
    private String extra = "";

    static {
        ProtoMessage2 protoMessage2;
        DEFAULT_INSTANCE = protoMessage2 = new ProtoMessage2();
        H31.m(ProtoMessage2.class, protoMessage2);
    }

    @Override
    public final Object u(int method, H31 message) {
        int ordinal = DialogUtils2.toOrdinal(method);
        if (ordinal == 0) {
            return (byte)1;
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            // Any other ordinal, 1 included, reaches throw null, which raises
                            // NullPointerException.
                            throw null;
                        }
                        m41 parser = PARSER;
                        // PARSER is volatile, and it is read again under the class lock, so only
                        // one G31 is ever stored.
                        if (parser == null) {
                            synchronized (ProtoMessage2.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new G31();
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new iq0(DEFAULT_INSTANCE);
            }
            return new ProtoMessage2();
        }
        Object[] objectArray = new Object[]{"", "", "", "", ""};
        return new q41(DEFAULT_INSTANCE, "", objectArray);
    }
}
