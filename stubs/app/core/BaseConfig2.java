// Stand-in for an unattributed abstract base of holder classes (no members are used).
package app.core;

/** Common base of small holders. */
public abstract class BaseConfig2 {
}
