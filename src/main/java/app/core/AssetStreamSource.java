/*
 * Streams a file from the app's bundled assets as a data source. open turns the request URI's path
 * into an asset name, opens the asset, skips to the requested position and sets how many bytes may
 * be read. read then serves bytes and counts that budget down, and close releases the stream. The
 * fields uri, inputStream, bytesRemaining and opened carry state between these calls, so open must
 * come before read. close resets that state and reports the end of the transfer only if open got
 * all the way through. Failures come out as DataReadException with a numeric code.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamSource extends AbstractDataSource {
    public Uri uri;
    public InputStream inputStream;
    public long bytesRemaining;
    public boolean opened;
    public final AssetManager assets;

    public AssetStreamSource(Context context) {
        super(false);
        this.assets = context.getAssets();
    }

    @Override
    public final long open(DataRequest dataSpec) throws IOException {
        Uri uri = dataSpec.uri;
        long j = dataSpec.position;
        try {
            this.uri = uri;
            String strSubstring = uri.getPath();
            if (strSubstring == null) {
                throw new NullPointerException();
            }
            // The "/android_asset/" prefix is 15 characters long, so "/android_asset/img/a.png"
            // becomes "img/a.png". Any other leading slash is dropped, because asset names are
            // relative.
            if (strSubstring.startsWith("/android_asset/")) {
                strSubstring = strSubstring.substring(15);
            } else if (strSubstring.startsWith("/")) {
                strSubstring = strSubstring.substring(1);
            }
            onTransferStarting(dataSpec);
            InputStream inputStreamOpen = this.assets.open(strSubstring, 1);
            this.inputStream = inputStreamOpen;
            // skip may move fewer bytes than asked. A short skip means the requested position lies
            // past the end of the asset, and it is reported with code 2008.
            if (inputStreamOpen.skip(j) < j) {
                throw new DataReadException(2008, null);
            }
            // A length of -1 means the request gives no bound, so available() is used as the size.
            // If available() returns Integer.MAX_VALUE, the size is treated as unknown and
            // bytesRemaining becomes -1.
            long j2 = dataSpec.length;
            if (j2 != -1) {
                this.bytesRemaining = j2;
            } else {
                long jAvailable = this.inputStream.available();
                this.bytesRemaining = jAvailable;
                if (jAvailable == 2147483647L) {
                    this.bytesRemaining = -1L;
                }
            }
        } catch (DataReadException e) {
            // Rethrown unchanged so the IOException clause below does not wrap it a second time.
            throw e;
        } catch (IOException e2) {
            // A missing asset gets code 2005; any other I/O failure gets 2000.
            throw new DataReadException(true != (e2 instanceof FileNotFoundException) ? 2000 : 2005, e2);
        }
        // opened is set only after every step above has succeeded, so close fires onTransferEnded
        // only for a transfer that really started.
        this.opened = true;
        onTransferStarted(dataSpec);
        return this.bytesRemaining;
    }

    @Override
    public final int read(int i, int i2, byte[] bArr) throws DataReadException {
        // A zero-length request returns 0 without touching the stream, and a budget of 0 returns
        // -1 to signal the end.
        if (i2 == 0) {
            return 0;
        }
        long j = this.bytesRemaining;
        if (j == 0) {
            return -1;
        }
        if (j != -1) {
            // The request is clamped to the remaining budget: with 10 bytes left and 4096 asked,
            // only 10 are read. A budget of -1 leaves the request as it is.
            i2 = (int) Math.min(j, i2);
        }
        int i4;
        try {
            InputStream inputStream = this.inputStream;
            int i3 = PlatformInfo.SDK_INT;
            i4 = inputStream.read(bArr, i, i2);
        } catch (IOException e) {
            throw new DataReadException(2000, e);
        }
        // Only a real read lowers the budget and reports progress; -1 from the stream is passed
        // through as the end.
        if (i4 != -1) {
            long j2 = this.bytesRemaining;
            if (j2 != -1) {
                this.bytesRemaining = j2 - i4;
            }
            onBytesTransferred(i4);
            return i4;
        }
        return -1;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() throws DataReadException {
        this.uri = null;
        try {
            try {
                InputStream inputStream = this.inputStream;
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                throw new DataReadException(2000, e);
            }
        } finally {
            this.inputStream = null;
            if (this.opened) {
                this.opened = false;
                onTransferEnded();
            }
        }
    }
}
