/*
 * Static helpers. applyModifier chains a lambda-backed modifier onto a scope. rememberModifier
 * resolves a non-plain modifier by folding it inside a composer group. The zigzag decoders map
 * encoded values back to signed numbers.
 */
package app.core;

public abstract class ModifierUtils {
	public static final UiModifier applyModifier(UiModifier scope, LambdaBase lambda) {
		Intrinsics.checkNotNullParameter(scope, "<this>");

		ModifierLambda modifierlambda;
		modifierlambda = new ModifierLambda(lambda);
		return scope.then(modifierlambda);
	}

	public static final UiModifier rememberModifier(Composer composer, UiModifier modifier) {
		Intrinsics.checkNotNullParameter(composer, "<this>");
		Intrinsics.checkNotNullParameter(modifier, "modifier");
		if (modifier.isPlain()) {
			return modifier;
		}
		else {
			composer.startGroup(1219399079);

			RememberLambda rem = new RememberLambda(0, composer);
			Companion comp = Companion.INSTANCE;
			// The fold starts from Companion.INSTANCE and threads each element through
			// RememberLambda, between the group start and endGroup.
			modifier = (UiModifier) modifier.fold(comp, rem);

			composer.endGroup(false);
			return modifier;
		}
	}

	// Zigzag decoding of a 32-bit value
	public static int decodeZigZagInt(int i) {
		// For example, 3 gives 1 ^ -1 = -2, and 4 gives 2 ^ 0 = 2.
		return i >>> 1 ^ -(i & 1);
	}

	// Zigzag decoding of a 64-bit value
	public static long decodeZigZagLong(long l) {
		return l >>> 1 ^ -(1L & l);
	}
}
