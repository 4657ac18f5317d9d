// Stand-in for a renamed class of ML Kit (mlkit common): MlKitContext, the process-wide component container.
package app.core;

import java.util.concurrent.ConcurrentHashMap;

/** ML Kit's components, one instance per type, made on first request. */
public final class ComponentRegistry {

    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    private final ConcurrentHashMap<Class<?>, Object> components = new ConcurrentHashMap<>();

    private ComponentRegistry() {
    }

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    /** The component of the type; it is created with its no-argument constructor when first asked for. */
    public Object get(Class<?> type) {
        return components.computeIfAbsent(type, t -> {
            try {
                return t.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No component for " + t.getName(), e);
            }
        });
    }
}
