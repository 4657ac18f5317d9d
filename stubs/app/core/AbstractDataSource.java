// Stand-in for a renamed class of media3-datasource (ExoPlayer): BaseDataSource (keeps the transfer listeners of a data source).
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Keeps the listeners and the state of the current transfer for data sources built on it.
 */
public abstract class AbstractDataSource implements DataSource {
    public final boolean isNetwork;
    public final ArrayList<TransferListener> listeners = new ArrayList<>(1);
    public DataRequest dataSpec;
    public long bytesTransferred;

    public AbstractDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return open(dataSpec instanceof DataRequest ? (DataRequest) dataSpec : new DataRequest(dataSpec));
    }

    public abstract long open(DataRequest dataSpec) throws IOException;

    @Override
    public Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    public final void onTransferStarting(DataRequest dataSpec) {
        this.bytesTransferred = 0L;
    }

    public final void onTransferStarted(DataRequest dataSpec) {
        this.dataSpec = dataSpec;
    }

    public final void onBytesTransferred(int bytes) {
        if (dataSpec != null) {
            bytesTransferred += bytes;
        }
    }

    public final void onTransferEnded() {
        this.dataSpec = null;
    }
}
