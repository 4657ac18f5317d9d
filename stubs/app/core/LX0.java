// Stand-in for a renamed class of ExoPlayer (media3-datasource): DataSpec, in its obfuscated form.
package app.core;

import android.net.Uri;

/** Which bytes of which uri to read: {@code a} the uri, {@code c} the start position, {@code d} the length (-1 for all). */
public final class LX0 {
    public final Uri a;
    public final long c;
    public final long d;

    public LX0(Uri uri, long position, long length) {
        this.a = uri;
        this.c = position;
        this.d = length;
    }

    @Override
    public String toString() {
        return "DataSpec[" + a + ", " + c + ", " + d + "]";
    }
}
