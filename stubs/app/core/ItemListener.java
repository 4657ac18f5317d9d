// Stand-in for a renamed listener interface merged into MultiRoleAdapter by the shrinker.
package app.core;

/**
 * A role of MultiRoleAdapter; no caller calls a method through this type, so it declares none.
 */
public interface ItemListener {
}
