// Stand-in for a renamed class of kotlinx.collections.immutable: TrieNodeValuesIterator.
package app.core;

/** The level iterator that yields values. */
public final class ValueNodeIterator extends NodeIterator {
    public ValueNodeIterator(int kind) {
        super(kind);
    }
}
