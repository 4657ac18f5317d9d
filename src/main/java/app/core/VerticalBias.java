/*
 * Immutable value holding one float bias, with equality and hashing both based on the float's bit
 * pattern.
 */
package app.core;

public final class VerticalBias {
	public final float bias;

	public VerticalBias(final float bias) {
		this.bias = bias;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof VerticalBias)) {
			return false;
		}
		final VerticalBias bias = (VerticalBias) other;
		// Float.equals compares bit patterns, so NaN equals NaN but 0.0f and -0.0f differ, which
		// keeps equals consistent with hashCode.
		if (!Float.valueOf(this.bias).equals(bias.bias)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return Float.floatToIntBits(this.bias);
	}

	@Override
	public final String toString() {
		return "Vertical(bias=" + this.bias + ")";
	}
}
