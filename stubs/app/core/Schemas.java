// Stand-in for a renamed holder of the bundled protobuf-lite runtime: GeneratedMessageInfoFactory, the message
// info factory of generated lite messages.
package app.core;

import java.lang.reflect.Field;

public final class Schemas {

    /** Supports every generated lite message; its info comes from the message's default instance. */
    public static final class GeneratedInfoFactory implements Schema {

        public boolean isSupported(Class<?> type) {
            return GeneratedMessageBase.class.isAssignableFrom(type);
        }

        /** The message info that the default instance of type builds. */
        public Object messageInfoFor(Class<?> type) {
            if (!isSupported(type)) {
                throw new IllegalArgumentException("Unsupported message type: " + type.getName());
            }
            try {
                Field field = type.getDeclaredField("DEFAULT_INSTANCE");
                field.setAccessible(true);
                GeneratedMessageBase instance = (GeneratedMessageBase) field.get(null);
                return instance.dynamicMethod(GeneratedMessageBase.BUILD_MESSAGE_INFO, null);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to get message info for " + type.getName(), e);
            }
        }

        @Override
        public int getSerializedSize(Object message) {
            return ((GeneratedMessageBase) message).serializedSize();
        }
    }

    public static final GeneratedInfoFactory DEFAULT = new GeneratedInfoFactory();

    private Schemas() {
    }
}
