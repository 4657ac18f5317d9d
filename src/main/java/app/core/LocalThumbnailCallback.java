package app.core;

import android.view.View;
import android.widget.ImageView;

/**
 * Thumbnail of a local recording for one list row; like {@link RemoteThumbnailCallback}, the image
 * is set only while the row still carries the bind tag of the request.
 */
public final class LocalThumbnailCallback extends RemoteThumbnailCallback {
    public LocalThumbnailCallback(View row, Object bindTag, ImageView imageView) {
        super(row, bindTag, imageView);
    }
}
