package app.core;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/** {@link DataSource} that keeps track of the {@link Uri} of the last {@link #open opened} data. */
public final class UriTrackingDataSource implements DataSource {

  public final DataSource upstream;

  public Uri lastOpenedUri;

  public UriTrackingDataSource(DataSource upstream) {
    this.upstream = upstream;
    lastOpenedUri = Uri.EMPTY;
    Collections.emptyMap();
  }

  @Override
  public void addTransferListener(TransferListener listener) {
    Objects.requireNonNull(listener);
    this.upstream.addTransferListener(listener);
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    DataSource dataSource = upstream;
    lastOpenedUri = dataSpec.uri;
    Collections.emptyMap();

    long source;
    try {
      source = dataSource.open(dataSpec);
    } finally {
      Uri uri = dataSource.getUri();
      if (uri != null) {
        lastOpenedUri = uri;
      }

      dataSource.getResponseHeaders();
    }

    return source;
  }

  @Override
  public int read(int offset, int length, byte[] buffer) throws IOException {
    return upstream.read(offset, length, buffer);
  }

  @Override
  public Uri getUri() {
    DataSource data = upstream;
    return data.getUri();
  }

  @Override
  public Map getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public void close() throws IOException {
    upstream.close();
  }
}
