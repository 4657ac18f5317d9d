package app.core;

import android.graphics.Bitmap;

/** Receives whether a picture could be loaded, and the picture (null when it could not). */
public interface BitmapConsumer {

    void accept(Boolean success, Bitmap bitmap);
}
