package app.core;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Thumbnail of a local recording for one list row; like {@link RemoteThumbnailCallback}, the image
 * is set only while the row still carries the bind tag of the request. The file store hands it
 * the loaded thumbnail ({@link InfoHandler} kind 15: a Bitmap, or null when none could be made).
 */
public final class LocalThumbnailCallback extends RemoteThumbnailCallback implements InfoCallback {
    public LocalThumbnailCallback(View row, Object bindTag, ImageView imageView) {
        super(row, bindTag, imageView);
    }

    @Override
    public void onResult(InfoHandler info) {
        Bitmap bitmap = info != null && info.target instanceof Bitmap ? (Bitmap) info.target : null;
        accept(bitmap != null, bitmap);
    }
}
