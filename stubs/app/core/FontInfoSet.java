// Stand-in for a renamed class of AndroidX core: FontResourcesParserCompat.FontFamilyFilesResourceEntry (a font family given as font files).
package app.core;

public final class FontInfoSet implements Marker11 {
    public final FontFileInfo[] fontFileInfos;

    public FontInfoSet(FontFileInfo[] fontFileInfos) {
        this.fontFileInfos = fontFileInfos;
    }
}
