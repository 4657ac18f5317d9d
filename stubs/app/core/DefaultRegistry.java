// Stand-in for a renamed class of the bundled protobuf-lite runtime: GeneratedMessageInfoFactory in the form one
// copy uses (a provider registry of message infos).
package app.core;

import java.lang.reflect.Field;

/** Supports every generated lite message; its info comes from the message's default instance. */
public final class DefaultRegistry implements ProviderRegistry2 {
    public static final DefaultRegistry INSTANCE = new DefaultRegistry();

    private DefaultRegistry() {
    }

    @Override
    public boolean hasProvider(Class type) {
        return GeneratedMessageBase.class.isAssignableFrom(type);
    }

    @Override
    public ServiceProvider getProvider(Class type) {
        if (!hasProvider(type)) {
            throw new IllegalArgumentException("Unsupported message type: " + type.getName());
        }
        Object info;
        try {
            Field field = type.getDeclaredField("DEFAULT_INSTANCE");
            field.setAccessible(true);
            GeneratedMessageBase instance = (GeneratedMessageBase) field.get(null);
            info = instance.dynamicMethod(GeneratedMessageBase.BUILD_MESSAGE_INFO, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to get message info for " + type.getName(), e);
        }
        if (info instanceof ServiceProvider) {
            return (ServiceProvider) info;
        }
        if (info instanceof RawMessageInfo2) {
            RawMessageInfo2 raw = (RawMessageInfo2) info;
            return new ServiceProvider(raw.defaultInstance, raw.info, raw.objects);
        }
        if (info instanceof MessageSchemaInfo) {
            MessageSchemaInfo raw = (MessageSchemaInfo) info;
            return new ServiceProvider(raw.defaultInstance, raw.info, raw.objects);
        }
        throw new IllegalStateException("Unexpected message info for " + type.getName() + ": " + info);
    }
}
