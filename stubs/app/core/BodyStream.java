// Stand-in for a renamed class of the Volley copy in the ads SDK (HurlStack's connection input stream).
package app.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/** The body of an HTTP response; closing it also disconnects the connection, if known. */
public class BodyStream extends FilterInputStream {
    public final HttpURLConnection connection;

    public BodyStream(InputStream in, HttpURLConnection connection) {
        super(in);
        this.connection = connection;
    }

    public BodyStream(InputStream in) {
        this(in, null);
    }

    @Override
    public void close() throws IOException {
        super.close();
        if (connection != null) {
            connection.disconnect();
        }
    }
}
