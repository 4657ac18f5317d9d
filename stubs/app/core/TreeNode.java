// Stand-in for a renamed class of ExoPlayer (media3-extractor): mp4 Atom.
package app.core;

/** A box of an MP4 file, identified by its four-character type code packed into an int. */
public abstract class TreeNode {
    public final int id;
    public final int kind;

    public TreeNode(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    /** The four characters of a packed type code, e.g. 0x6d6f6f76 gives "moov". */
    public static String idToString(int id) {
        return "" + (char) ((id >> 24) & 0xFF) + (char) ((id >> 16) & 0xFF) + (char) ((id >> 8) & 0xFF) + (char) (id & 0xFF);
    }

    @Override
    public String toString() {
        return idToString(id);
    }
}
