/*
 * BiConsumerFunction whose accept always throws the error TypeUtils builds from its first
 * argument; the shared INSTANCE is the one to use.
 */
package app.core;

public final class ThrowingConsumer4 implements BiConsumerFunction {
    public static final ThrowingConsumer4 INSTANCE = new ThrowingConsumer4();

    static {
        // Runs once when the class initializes, after INSTANCE is assigned.
        FunctionUtils.build(PropertyUtils.attach(FunctionGroup.class, PropertyUtils.createShape(PropertyUtils.attach(FunctionGroup.class, PropertyUtils.createShape(PropertyUtils.attach(FunctionGroup.class, PropertyUtils.createShape(PropertyUtils.attach(FunctionGroup.class, new ProtobufTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The second argument is ignored; this never returns normally.
        throw TypeUtils.errorFor(obj);
    }
}
