/*
 * A singleton BiConsumerFunction whose accept always throws the unchecked exception that
 * DialogUtils.unchecked builds from the target, and ignores the value. When the class loads, a
 * static block registers a three-level nested LinkedMessage description with TypeRegistry.
 */
package app.core;

public final class ExceptionThrower implements BiConsumerFunction {
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    static {
        Class<LinkedMessage> messageClass = LinkedMessage.class;
        Class<LinkedMessage> innerClass = LinkedMessage.class;
        // Built from the inside out: tag 1 is linked to LinkedMessage, then wrapped by step 2 and
        // step 3, each with its own link.
        TypeRegistry.register(
                StringFormatter.link(LinkedMessage.class,
                        StringFormatter.step(StringFormatter.link(innerClass,
                                StringFormatter.step(StringFormatter.link(messageClass,
                                        new ProtobufTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object target, Object value) {
        throw DialogUtils.unchecked(target);
    }
}
