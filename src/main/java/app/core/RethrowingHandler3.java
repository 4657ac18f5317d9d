/*
 * BiConsumerFunction singleton whose accept and apply both throw the exception
 * DialogUtils.toException builds from the first argument; the second is ignored. Loading the class
 * registers a two-level AnnotationMarker description, ProtobufAnnotation(1) nested with 2, with
 * Registry.
 */
package app.core;

public final class RethrowingHandler3 implements BiConsumerFunction
{
    public static final RethrowingHandler3 INSTANCE;
    
    static {
        INSTANCE = new RethrowingHandler3();
        final Class<AnnotationMarker> clazz = AnnotationMarker.class;
        Registry.register(StringFormatter.describe(clazz, Registry.nest(StringFormatter.describe(clazz, new ProtobufAnnotation(1)), 2)));
    }
    
    @Override
    public final void accept(final Object o, final Object o2) {
        apply(o, o2);
    }
    
    public final void apply(final Object o, final Object o2) {
        throw DialogUtils.toException(o);
    }
}
