// Stand-in for a renamed class of media3-common (ExoPlayer): the media item of one ad in an ad group.
package app.core;

import android.net.Uri;

public final class AdEntry {
    public final Uri uri;

    public AdEntry(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdEntry && java.util.Objects.equals(uri, ((AdEntry) other).uri);
    }

    @Override
    public int hashCode() {
        return uri == null ? 0 : uri.hashCode();
    }
}
