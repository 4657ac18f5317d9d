// Stand-in for a renamed class of AndroidX core: ResourcesCompat.FontCallback.
package app.core;

import android.graphics.Typeface;

public abstract class FontCallback {

    public abstract void onFontRetrieved(Typeface typeface);

    public abstract void onFontRetrievalFailed(int reason);
}
