package app.core;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import enstone.camg.app.R;

/**
 * Thumbnail of a recording of a remote device for one list row. The row may have been bound to
 * another recording meanwhile, so the image is set only while the row still carries the bind tag
 * of the request; a failed request shows the "broken image" icon.
 */
public class RemoteThumbnailCallback implements ThumbnailCallback {
    public final View row;
    public final Object bindTag;
    public final ImageView imageView;

    public RemoteThumbnailCallback(View row, Object bindTag, ImageView imageView) {
        this.row = row;
        this.bindTag = bindTag;
        this.imageView = imageView;
    }

    @Override
    public void accept(Boolean ok, Bitmap bitmap) {
        Object current = this.row.getTag();
        if (current != this.bindTag && (current == null || !current.equals(this.bindTag))) {
            return;
        }
        if (Boolean.TRUE.equals(ok) && bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
        } else {
            this.imageView.setImageResource(R.drawable.ic_baseline_broken_image_24_12_white);
        }
    }
}
