// Stand-in for a renamed class of the bundled AndroidX emoji2 (TypefaceEmojiRasterizer): one emoji's metadata.
package app.core;

/**
 * An emoji's metadata entry with its code points (the emoji trie keeps it as its {@link TrieKey}).
 * The low two bits of flags cache whether the system font can draw it (0 unknown, 1 no, 2 yes).
 */
public final class GlyphRun extends TrieKey {
    public int flags;
    public final TableView metadata;

    public GlyphRun(TableView metadata, int[] codepoints) {
        super(codepoints);
        this.metadata = metadata;
    }

    public TableView table() {
        return metadata;
    }
}
