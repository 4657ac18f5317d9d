/*
 * Stateless BiConsumerFunction shared through INSTANCE. accept always throws the value that
 * DialogUtils.asError builds from its first argument.
 */
package app.core;

public final class ThrowingConsumer2 implements BiConsumerFunction {
    public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

    static {
        DescriptorChain.build(AnnotationBinder.bind(FieldTag.class,
                DescriptorChain.append(AnnotationBinder.bind(FieldTag.class,
                        DescriptorChain.append(AnnotationBinder.bind(FieldTag.class,
                                DescriptorChain.append(AnnotationBinder.bind(FieldTag.class, new FieldTagImpl(1)), 2)), 3)), 4)));
    }

    @Override
    public void accept(Object caughtException, Object uncaughtException) {
        // accept never completes normally, and uncaughtException is ignored.
        throw DialogUtils.asError(caughtException);
    }
}
