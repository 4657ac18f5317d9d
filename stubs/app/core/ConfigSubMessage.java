// Stand-in for a renamed class of a generated protobuf-lite message (a sub-message of another generated message).
package app.core;

/** The settings sub-message of a ConfigMessage: one setting value. */
public final class ConfigSubMessage extends GeneratedMessageBase {
    public static final ConfigSubMessage DEFAULT_INSTANCE = new ConfigSubMessage();

    /** The setting value, or null when unset. */
    public SettingValue value;

    public static void setValue(ConfigSubMessage message, SettingValue value) {
        value.getClass();
        message.value = value;
    }

    /** A builder over a copy of this message. */
    public Builder toBuilder() {
        Builder builder = new Builder(DEFAULT_INSTANCE);
        ((ConfigSubMessage) builder.message).value = this.value;
        return builder;
    }

    @Override
    public Object dispatch(int method, GeneratedMessageBase arg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConfigSubMessage();
            case NEW_BUILDER:
                return new Builder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                return super.dispatch(method, arg);
        }
    }
}
