/*
 * Two-argument consumer whose accept throws the exception DialogUtils.newException builds from the
 * first argument and ignores the second. Loading the class creates the shared INSTANCE and runs a
 * one-time Registry registration.
 */
package app.core;

public final class ThrowingAction implements BiConsumerFunction
{
    public static final ThrowingAction INSTANCE;

    static {
        INSTANCE = new ThrowingAction();
        // Registers the wrapped type at levels 2 to 4.
        Registry.register(StringFormatter.wrap(AnnotationMarker.class, Registry.withLevel(StringFormatter.wrap(AnnotationMarker.class, Registry.withLevel(StringFormatter.wrap(AnnotationMarker.class, Registry.withLevel(StringFormatter.wrap(AnnotationMarker.class, new MutableDependencyNodeWrapper(1)), 2)), 3)), 4)));
    }

    public ThrowingAction() {
    }

    @Override
    public final void accept(Object first, Object second) {
        throw DialogUtils.newException(first);
    }
}
