// Stand-in for a renamed class of ExoPlayer (media3-extractor): mp4 Atom (base of leaf atoms).
package app.core;

/** A box of an MP4 file; leaf boxes extend this. */
public abstract class RequestBase extends TreeNode {
    public RequestBase(int id, int kind) {
        super(id, kind);
    }
}
