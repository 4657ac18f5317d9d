// Stand-in for a renamed class of AndroidX core: FontResourcesParserCompat.ProviderResourceEntry (a font family fetched from a font provider).
package app.core;

public final class ProviderFontFamily implements Marker11 {
    public final FontRequestInfo request;
    public final FontRequestInfo fallbackRequest;
    /** 0 blocking, 1 async. */
    public final int strategy;
    public final int timeoutMs;
    public final String systemFontFamilyName;

    public ProviderFontFamily(FontRequestInfo request, FontRequestInfo fallbackRequest, int strategy, int timeoutMs,
            String systemFontFamilyName) {
        this.request = request;
        this.fallbackRequest = fallbackRequest;
        this.strategy = strategy;
        this.timeoutMs = timeoutMs;
        this.systemFontFamilyName = systemFontFamilyName;
    }
}
