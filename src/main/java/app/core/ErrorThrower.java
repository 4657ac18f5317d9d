/*
 * Singleton callback whose fail method always throws the error that DialogUtils.newError builds
 * from the entry, ignoring the tag. Loading the class also builds a nested field-descriptor chain.
 */
package app.core;

public final class ErrorThrower implements BiConsumerFunction {

	public static final ErrorThrower INSTANCE = new ErrorThrower();

	static {
		// Field descriptor chain with tags 1 to 6
		Descriptors.build(FieldAnnotations.of(ProtoField.class,
				Descriptors.tagged(FieldAnnotations.of(ProtoField.class,
				Descriptors.tagged(FieldAnnotations.of(ProtoField.class,
				Descriptors.tagged(FieldAnnotations.of(ProtoField.class,
				Descriptors.tagged(FieldAnnotations.of(ProtoField.class,
				Descriptors.tagged(FieldAnnotations.of(ProtoField.class, new TagSpec(1)), 2)), 3)), 4)), 5)), 6)));
	}

	@Override
	public final void fail(Object entry, Object tag) {
		throw DialogUtils.newError(entry);
	}
}
