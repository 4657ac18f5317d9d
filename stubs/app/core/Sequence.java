// Stand-in for a renamed interface merged by the shrinker into CompositeHolder and ResponseDispatcher.
package app.core;

/**
 * A role of the merged holder classes; no caller calls a method through this type.
 */
public interface Sequence {
}
