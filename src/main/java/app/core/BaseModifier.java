/*
 * Abstract modifier type that adds no members to NodeBase.
 */
package app.core;

public abstract class BaseModifier extends NodeBase {
}
