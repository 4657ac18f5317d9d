// Stand-in for a renamed class of the bundled AndroidX emoji2 (TypefaceEmojiRasterizer): one emoji's metadata.
package app.core;

/**
 * An emoji's metadata entry. The low two bits of flags cache whether the system font can draw it
 * (0 unknown, 1 no, 2 yes).
 */
public final class GlyphRun {
    public int flags;
    public final TableView metadata;

    public GlyphRun(TableView metadata) {
        this.metadata = metadata;
    }

    public TableView table() {
        return metadata;
    }
}
