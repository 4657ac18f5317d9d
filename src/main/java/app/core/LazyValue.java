/*
 * Supplies a value produced by the given callback and held in a SafeLazy delegate, which getValue
 * reads on each call. The class also keeps a static reflective reference to its current property.
 */
package app.core;

public final class LazyValue implements ValueSource {
    public static final PropertyRef[] properties;
    public final SafeLazy delegate;

    static {
        ReflectiveField currentProperty = new ReflectiveField(ReflectionHolder.kotlinClassRef(LazyValue.class), "current", "getCurrent()Ljava/lang/Object;");
        ReflectionHolder.factory.getClass();
        properties = new PropertyRef[]{currentProperty};
    }

    public LazyValue(Callback2 callback2) {
        this.delegate = new SafeLazy(callback2);
    }

    @Override
    public final Object getValue() {
        PropertyRef property = properties[0];
        return this.delegate.getValue();
    }
}
