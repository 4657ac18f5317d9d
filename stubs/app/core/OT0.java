// Stand-in for a renamed class of ExoPlayer (media3-datasource): BaseDataSource, in its obfuscated form.
package app.core;

import android.net.Uri;

import java.io.IOException;

/**
 * Base of data sources: {@code a} opens, {@code e} reads, {@code h} gives the uri and {@code j}
 * closes. Subclasses report the transfer through g (opening), k (opened), A (bytes read) and
 * f (ended); the base keeps the current spec and the byte count.
 */
public abstract class OT0 {
    public final boolean isNetwork;
    public LX0 dataSpec;
    public long bytesTransferred;
    public boolean transferring;

    public OT0(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    /** Opens the source for the spec; returns the number of bytes that can be read. */
    public abstract long a(LX0 dataSpec) throws IOException;

    /** Reads up to length bytes into buffer at offset; returns the count, or -1 at the end. */
    public abstract int e(int offset, int length, byte[] buffer) throws IOException;

    /** The uri being read, or null when closed. */
    public abstract Uri h();

    /** Closes the source. */
    public abstract void j() throws IOException;

    /** Called before opening. */
    public final void g(LX0 dataSpec) {
        this.dataSpec = dataSpec;
        this.bytesTransferred = 0;
    }

    /** Called once the source is open. */
    public final void k(LX0 dataSpec) {
        this.dataSpec = dataSpec;
        this.transferring = true;
    }

    /** Called after bytes were read. */
    public final void A(int count) {
        if (transferring) {
            bytesTransferred += count;
        }
    }

    /** Called when the transfer ended (the source was closed). */
    public final void f() {
        this.transferring = false;
        this.dataSpec = null;
    }
}
