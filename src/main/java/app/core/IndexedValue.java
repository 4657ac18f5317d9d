/*
 * Immutable pair of an int index and an arbitrary object value.
 */
package app.core;

public final class IndexedValue {
	public final int index;
	public final Object value;
	
	public IndexedValue(int amount, Object load) {
		index = amount;
		value = load;
	}
}
