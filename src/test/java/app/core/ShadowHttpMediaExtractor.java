package app.core;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/**
 * Stand-in for the device's media extractor (native on Android, a keyed fake in Robolectric): an
 * http(s) source is fetched with its request headers, as the native extractor does, and its bytes
 * are read as one H.264 video track of 320x240 lasting 2 s. A refused fetch fails like the native
 * extractor ("Failed to instantiate extractor").
 */
@Implements(MediaExtractor.class)
public class ShadowHttpMediaExtractor extends ShadowMediaExtractor {
    public static final long DURATION_US = 2_000_000L;
    /** The bytes of the last source fetched. */
    public static volatile byte[] lastFetched;

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            addTrack(context, uri, headers);
        }
        super.setDataSource(context, uri, headers);
    }

    private static void addTrack(Context context, Uri uri, Map<String, String> headers) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(uri.toString()).openConnection();
            if (headers != null) {
                headers.forEach(c::setRequestProperty);
            }
            if (c.getResponseCode() != 200) {
                throw new IOException("Failed to instantiate extractor.");
            }
            byte[] data;
            try (InputStream in = c.getInputStream()) {
                data = in.readAllBytes();
            }
            lastFetched = data;
            MediaFormat format = MediaFormat.createVideoFormat("video/avc", 320, 240);
            format.setLong(MediaFormat.KEY_DURATION, DURATION_US);
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, uri, headers), format, data);
        } catch (IOException e) {
            sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
