/*
 * Value base type that keeps a name and returns it as its string form.
 */
package app.core;

public abstract class NamedValue extends BaseValue {

	public final String name;
	public NamedValue(String str) {
		this.name = str;
	}

	@Override
	public final String toString() {
		return this.name;
	}
}
