// Stand-in for an unattributed abstract base of placeholder classes (no members are used).
package app.core;

/** Common base of placeholders. */
public abstract class PlaceholderBase {
}
