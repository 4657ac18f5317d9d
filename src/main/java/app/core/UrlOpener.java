/*
 * Opens a stream on a URL as a privileged action. run returns url.openStream() whatever kind
 * holds, so kind has no effect on the result.
 */
package app.core;

import java.io.IOException;
import java.net.URL;
import java.security.PrivilegedExceptionAction;

public final class UrlOpener implements PrivilegedExceptionAction {
    public final int kind;
    public final URL url;

    public UrlOpener(URL url, int kind) {
        this.kind = kind;
        this.url = url;
    }

    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws IOException {
        switch (this.kind) {
            case 0:
                return this.url.openStream();
            default:
                return this.url.openStream();
        }
    }
}
