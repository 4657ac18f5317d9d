package app.core;

import android.graphics.Bitmap;

import java.util.function.BiConsumer;

/** Gets a requested thumbnail: whether it could be made, and the image (null when not). */
public interface ThumbnailCallback extends BiConsumer<Boolean, Bitmap> {
}
