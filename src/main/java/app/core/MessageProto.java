/*
 * A message type with one default instance, which is created and registered with kM0 when the
 * class loads. Its m method dispatches on an operation code to supply an initialization flag, a
 * ZU0 info object, new instances, builders or the shared default.
 */
package app.core;

import app.core.ZU0;
import app.core.kM0;

public final class MessageProto extends kM0 implements Condition {
    private static final MessageProto DEFAULT_INSTANCE;
    // Fields are accessed reflectively through the message info.
    private int zzd;
    private LiteMessage zze;
    private boolean zzf;

    static {
        MessageProto defaultInstance = new MessageProto();
        DEFAULT_INSTANCE = defaultInstance;
        kM0.h(MessageProto.class, defaultInstance);
    }

    @Override
    public final Object m(int i, kM0 message) {
        // Codes are shifted down by one: i=1 gives byte 1, i=3 the ZU0 info, i=4 a fresh instance,
        // i=5 a builder, i=6 the default, and any other value gives null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", ""};
            MessageProto defaultInstance = DEFAULT_INSTANCE;
            return new ZU0(defaultInstance, "", objArr);
        }
        if (i2 != 3) {
            if (i2 == 4) {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new MessageProto();
    }
}
