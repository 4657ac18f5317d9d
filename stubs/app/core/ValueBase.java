// Stand-in for an unattributed abstract base of small value holders (no members are used).
package app.core;

/** Common base of value holders. */
public abstract class ValueBase {
}
