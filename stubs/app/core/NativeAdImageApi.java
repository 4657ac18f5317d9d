// Stand-in for a renamed interface of the ads SDK (play-services-ads): INativeAdImage.
package app.core;

import android.net.Uri;
import android.os.IInterface;

/** An image of a native ad: drawable, URI, scale and size. */
public interface NativeAdImageApi extends IInterface {
    Uri getUri();

    RemoteServiceInterface2 getDrawable();

    double getScale();

    int getHeight();

    int getWidth();
}
