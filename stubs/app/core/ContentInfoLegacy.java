// Stand-in for a renamed class of the bundled AndroidX core (InputContentInfoCompat before API 25).
package app.core;

import android.content.ClipDescription;
import android.net.Uri;

/** Content URI, its description and an optional link URI of committed keyboard content. */
public final class ContentInfoLegacy {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public ContentInfoLegacy(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }

    /** No permission has to be granted before API 25. */
    public void requestPermission() {
    }

    public void releasePermission() {
    }
}
