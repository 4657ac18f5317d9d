/*
 * BiConsumerFunction singleton whose apply throws the exception DialogUtils.toException builds
 * from the first argument, ignoring the second. Loading the class registers with Registry an
 * AnnotationMarker description nested four levels, starting from ProtobufAnnotation(1) and wrapped
 * with 2, 3 and 4.
 */
package app.core;

public final class NestedExceptionThrower implements BiConsumerFunction
{
    public static final NestedExceptionThrower INSTANCE;
    
    static {
        INSTANCE = new NestedExceptionThrower();
        final Class<AnnotationMarker> clazz = AnnotationMarker.class;
        final Class<AnnotationMarker> clazz2 = clazz;
        final Class<AnnotationMarker> clazz3 = clazz;
        Registry.register(StringFormatter.describe(clazz2, Registry.nest(StringFormatter.describe(clazz2, Registry.nest(StringFormatter.describe(clazz3, Registry.nest(StringFormatter.describe(clazz3, new ProtobufAnnotation(1)), 2)), 3)), 4)));
    }
    
    @Override
    public final void apply(final Object o, final Object o2) {
        throw DialogUtils.toException(o);
    }
}
