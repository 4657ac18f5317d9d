// Stand-in for a renamed class of CameraX (camera-core): the processor a capture pipeline hands images to
// (SafeCloseImageReaderProxy: closes its image reader once released and every image is back).
package app.core;

public class CaptureProcessor {
    /** The image reader images come from; may be null before the pipeline sets it. */
    public Event2 imageReader;
    /** Images handed out and not closed yet. */
    public int outstandingImages;
    /** Set by release; the reader is closed when the last outstanding image comes back. */
    public boolean closing;
    public boolean closed;

    /** Releases the reader: closes it now when no image is outstanding, else once the last one is closed. */
    public synchronized void release() {
        this.closing = true;
        closeIfDone();
    }

    /** One image handed out by the reader came back. */
    public synchronized void onImageClosed() {
        if (this.outstandingImages > 0) {
            this.outstandingImages--;
        }
        closeIfDone();
    }

    private void closeIfDone() {
        if (this.closing && !this.closed && this.outstandingImages == 0) {
            this.closed = true;
            if (this.imageReader != null) {
                this.imageReader.close();
            }
        }
    }
}
