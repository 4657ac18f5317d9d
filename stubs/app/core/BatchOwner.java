// Stand-in for a renamed class of kotlinx.collections.immutable: the trie node a map iterator starts from.
package app.core;

/** The root an AbstractBatch iterator walks. */
public interface BatchOwner {
}
