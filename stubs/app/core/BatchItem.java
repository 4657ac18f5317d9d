// Stand-in for a renamed class of kotlinx.collections.immutable: TrieNodeBaseIterator (one level of a map iterator's path).
package app.core;

/** One level of the path of a trie iterator. */
public interface BatchItem {
}
