/*
 * Abstract base with only a no-argument constructor and no members.
 */
package app.core;

public abstract class MarkerBase {

	public MarkerBase() {
	}
}
