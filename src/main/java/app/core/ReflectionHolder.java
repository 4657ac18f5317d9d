/*
 * Chooses one ReflectionSupport when the class loads and keeps it in factory.
 */
package app.core;

public abstract class ReflectionHolder {
    public static final ReflectionSupport factory;

    // Uses the full reflection implementation when it is on the classpath.
    static {
        ReflectionSupport _factory;
        try {
            _factory = (ReflectionSupport) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException unused) {
            _factory = null;
        }
        if (_factory == null) {
            _factory = new ReflectionSupport();
        }
        factory = _factory;
    }

    public static ClassRef kotlinClassRef(Class cls) {
        // The returned reference is built the same way whichever factory was chosen.
        factory.getClass();
        return new ClassRef(cls);
    }

    public static PropertyRef kotlinPropertyRef(Class cls, String str) {
        factory.getClass();
        return new PropertyRef(cls, str);
    }
}
