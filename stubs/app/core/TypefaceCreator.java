// Stand-in for a renamed class of AndroidX core: TypefaceCompatBaseImpl (builds typefaces from font resources or fetched fonts).
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

public abstract class TypefaceCreator {
    /** A typeface from the font files of a font-family resource, or null. */
    public abstract Typeface createFromFontInfoSet(Context context, FontInfoSet entry, Resources resources, int style);

    /** A typeface from fetched font files, or null. */
    public abstract Typeface createFromFontInfo(Context context, FontRequestInfo[] fonts, int style);
}
