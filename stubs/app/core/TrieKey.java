// Stand-in for a renamed class of AndroidX emoji2: TypefaceEmojiRasterizer / EmojiMetadata (one emoji and its code points).
package app.core;

/**
 * One emoji as its sequence of code points; the trie is keyed by them.
 */
public class TrieKey {
    public final int[] codepoints;

    public TrieKey(int[] codepoints) {
        this.codepoints = codepoints;
    }

    /** The code point at index. */
    public int keyAt(int index) {
        return codepoints[index];
    }

    public int getCodepointsLength() {
        return codepoints.length;
    }
}
