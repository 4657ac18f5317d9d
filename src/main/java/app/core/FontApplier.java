package app.core;

import android.graphics.Typeface;

/**
 * Applies a font once it has been loaded.
 */
public interface FontApplier {

    void apply(Typeface typeface);
}
