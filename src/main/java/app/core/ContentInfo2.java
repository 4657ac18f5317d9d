/*
 * Gives a content item's payload, its content and link URIs and its clip description, and releases
 * its permission.
 */
package app.core;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo2 {
    Object getContent();
    Uri getContentUri();

    ClipDescription getDescription();
    Uri getLinkUri();

    void releasePermission();
}
