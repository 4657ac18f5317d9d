// Stand-in for a renamed class of a generated protobuf-lite message (the ads SDK result message that carries the settings message).
package app.core;

/** A message with one settings field. */
public final class ResultProto extends GeneratedMessageBase {
    private static final ResultProto DEFAULT_INSTANCE = new ResultProto();

    private SettingsProto settings;
    private int bitField0_;

    static {
        registerDefaultInstance(ResultProto.class, DEFAULT_INSTANCE);
    }

    public final SettingsProto getSettings() {
        return this.settings;
    }

    public static void setSettings(ResultProto message, SettingsProto value) {
        value.getClass();
        message.settings = value;
        message.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        return answer(method, ResultProto::new, () -> new MessageBuilder(DEFAULT_INSTANCE), DEFAULT_INSTANCE);
    }
}
