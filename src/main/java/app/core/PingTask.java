/*
 * A one-shot thread that sends a ping whose form depends on kind. Kind 0 adds a HashMap payload as
 * query parameters to a fixed endpoint and sends the request; connection and runtime errors are
 * caught. Any other kind passes a URL string payload to UrlPinger.
 */
package app.core;

import android.net.Uri;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

public final class PingTask extends Thread {
    public final int kind;
    public final Serializable payload;

    public PingTask(int i, Serializable serializable) {
        this.kind = i;
        this.payload = serializable;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                Uri.Builder buildUpon = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
                Serializable serializable = this.payload;
                // For kind 0 the payload must be a HashMap with String keys and values; these
                // casts run before the try, so any other type ends the thread with an exception.
                for (String str : (Set<String>) ((HashMap) serializable).keySet()) {
                    buildUpon.appendQueryParameter(str, (String) ((HashMap) serializable).get(str));
                }
                String uri = buildUpon.build().toString();
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(uri).openConnection();
                    try {
                        // Reading the response code sends the request and waits for the reply; the
                        // finally block disconnects whether or not that succeeds.
                        int responseCode = httpURLConnection.getResponseCode();
                        if (responseCode < 200 || responseCode >= 300) {
                            new StringBuilder(String.valueOf(uri).length() + 65);
                        }
                    } finally {
                        httpURLConnection.disconnect();
                    }
                } catch (IndexOutOfBoundsException e) {
                    String message = e.getMessage();
                    new StringBuilder(String.valueOf(uri).length() + 32 + String.valueOf(message).length());
                } catch (IOException | RuntimeException e2) {
                    String message = e2.getMessage();
                    new StringBuilder(String.valueOf(uri).length() + 27 + String.valueOf(message).length());
                }
                return;
            // Every kind other than 0 expects a String payload naming the URL to ping.
            default:
                new UrlPinger(null).ping((String) this.payload);
                return;
        }
    }
}
