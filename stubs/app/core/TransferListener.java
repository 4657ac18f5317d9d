// Stand-in for a renamed class (data transfer listener): media3 TransferListener for data sources, and the app's listener for one file transfer.
package app.core;

/**
 * A listener registered for a transfer. Data sources keep it in their listener list; the file
 * store keeps one per file transfer.
 */
public class TransferListener {
    /** The file transfer this listener reports on, or null for a data source listener. */
    public final FileTransfer transfer;

    public TransferListener(FileTransfer transfer) {
        this.transfer = transfer;
    }
}
