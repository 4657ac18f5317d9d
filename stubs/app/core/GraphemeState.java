// Stand-in for a renamed class of AndroidX emoji2: EmojiProcessor.ProcessorSm (the emoji matching state machine).
package app.core;

/**
 * Walks the emoji trie one code point at a time. state is 1 (default) or 2 (walking a match);
 * node is the current trie node, matchLength the code points matched so far, matchNode the last
 * complete match and lastCodePoint the code point read last.
 */
public final class GraphemeState {
    public static final int STATE_DEFAULT = 1;
    public static final int STATE_WALKING = 2;
    private static final int VARIATION_SELECTOR_EMOJI = 0xFE0F;

    public final SparseTrie root;
    public int state = STATE_DEFAULT;
    public SparseTrie node;
    public SparseTrie matchNode;
    public int matchLength;
    public int lastCodePoint;

    public GraphemeState(SparseTrie root) {
        this.root = root;
        this.node = root;
    }

    public void reset() {
        this.state = STATE_DEFAULT;
        this.node = this.root;
        this.matchLength = 0;
    }

    /** A single code point counts as a finished emoji only when followed by the emoji style selector. */
    public boolean canFinish() {
        return this.lastCodePoint == VARIATION_SELECTOR_EMOJI;
    }
}
