// Stand-in for a renamed class of AndroidX core: InputContentInfoCompat's API 25 implementation.
package app.core;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Wraps the platform InputContentInfo (API 25 and later); permissions go through it.
 */
public final class ContentInfoApi25 {
    public final InputContentInfo info;

    public ContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    public Uri getContentUri() {
        return this.info.getContentUri();
    }

    public void requestPermission() {
        this.info.requestPermission();
    }

    public void releasePermission() {
        this.info.releasePermission();
    }
}
