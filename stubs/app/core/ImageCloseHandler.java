// Stand-in for a renamed class of CameraX (camera-core): the R8-merged OnImageCloseListener lambdas.
package app.core;

/**
 * Told when an image handed out by a reader is closed. What it does depends on kind.
 */
public final class ImageCloseHandler {
    public final int kind;
    public final Object owner;

    public ImageCloseHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 1: owner is a CameraImageReader in reader mode; one image fewer is out, and a reader that
     * was asked to close while images were out closes once the last one comes back.
     */
    public void onImageClose(ImageHandle image) {
        if (this.kind == 1) {
            CameraImageReader reader = (CameraImageReader) this.owner;
            synchronized (reader.lock) {
                reader.pendingCount--;
                if (reader.enabled && reader.pendingCount == 0) {
                    reader.close();
                }
            }
        }
    }
}
