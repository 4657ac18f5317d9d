// Stand-in for a renamed class of protobuf-javalite: ByteString (the base of flat and rope byte strings).
package app.core;

/**
 * An immutable run of bytes. A balanced chunk can be placed on a rope stack as it is; an
 * unbalanced one (only a RopeChunk) is split into its halves first.
 */
public abstract class ByteChunk {

    public abstract int size();

    public abstract byte byteAt(int index);

    /** True for flat chunks and for ropes whose depth suits their length. */
    public boolean isBalanced() {
        return true;
    }

    /** The depth of the rope tree below this chunk; 0 for a flat chunk. */
    public int treeDepth() {
        return 0;
    }
}
