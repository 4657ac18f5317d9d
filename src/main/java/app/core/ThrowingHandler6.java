/*
 * Singleton BiConsumerFunction whose handle always throws the exception DialogUtils.illegalValue
 * builds from the first argument, ignoring the second. Its static block builds a four-level tag
 * sequence at class load.
 */
package app.core;

public final class ThrowingHandler6 implements BiConsumerFunction {
    public static final ThrowingHandler6 INSTANCE = new ThrowingHandler6();

    static {
        TagSequence.build(TypedValues.keyed(FieldTag.class, TagSequence.withTag(TypedValues.keyed(FieldTag.class,
                TagSequence.withTag(TypedValues.keyed(FieldTag.class, TagSequence.withTag(TypedValues.keyed(FieldTag.class,
                        new FieldTagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object object, Object object2) {
        throw DialogUtils.illegalValue(object);
    }
}
