// Stand-in for a renamed static helper of CameraX (ImageReaderProxys.createIsolatedReader): a new ImageReader.
package app.core;

import android.media.ImageReader;

public final class ImageReaders {

    private ImageReaders() {
    }

    public static ImageReader newInstance(int width, int height, int format, int maxImages) {
        return ImageReader.newInstance(width, height, format, maxImages);
    }
}
