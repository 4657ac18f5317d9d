// Stand-in for a renamed class of AndroidX core (androidx.core.content.res.ResourcesCompat font loading).
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Loads font resources. */
public final class FontResources {

    /** A scratch TypedValue per thread. */
    public static final ThreadLocal<TypedValue> cache = new ThreadLocal<>();

    private FontResources() {
    }

    /**
     * The typeface of the font resource in the given style, or null when it cannot be loaded.
     * The callback, when given, is told the outcome on the main thread.
     */
    public static Typeface load(Context context, int id, TypedValue value, int style, FontCallback callback,
            boolean fromLayoutInflater, boolean cachedOnly) {
        Resources resources = context.getResources();
        resources.getValue(id, value, true);
        Typeface typeface = null;
        if (!cachedOnly) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    typeface = resources.getFont(id);
                } else {
                    typeface = fromRawFile(context, resources, id);
                }
            } catch (RuntimeException | IOException e) {
                typeface = null;
            }
        }
        if (typeface != null && style != Typeface.NORMAL) {
            typeface = Typeface.create(typeface, style);
        }
        if (callback != null) {
            Handler main = new Handler(Looper.getMainLooper());
            final Typeface result = typeface;
            if (result != null) {
                main.post(() -> callback.onFontRetrieved(result));
            } else {
                main.post(() -> callback.onFontRetrievalFailed(-3));
            }
        }
        return typeface;
    }

    /** Copies a font file resource to the cache directory and loads it from there. */
    private static Typeface fromRawFile(Context context, Resources resources, int id) throws IOException {
        File file = new File(context.getCacheDir(), "font_" + id);
        try (InputStream in = resources.openRawResource(id); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        try {
            return Typeface.createFromFile(file);
        } finally {
            file.delete();
        }
    }
}
