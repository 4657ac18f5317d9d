// Stand-in for a renamed class of AndroidX core: FontRequest (a downloadable font query), also read as FontsContractCompat.FontInfo (a fetched font file).
package app.core;

import android.net.Uri;

import java.util.List;

/**
 * A font provider query (authority, package, query, certificates). The file fields describe a
 * font file the provider returned for it.
 */
public final class FontRequestInfo {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;
    public final List certificates;
    public Uri fileUri;
    public int ttcIndex;
    public int weight = 400;
    public boolean italic;
    public int resultCode;

    public FontRequestInfo(String providerAuthority, String providerPackage, String query, List certificates) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
    }

    /** A fetched font file. */
    public FontRequestInfo(Uri fileUri, int ttcIndex, int weight, boolean italic, int resultCode) {
        this(null, null, null, null);
        this.fileUri = fileUri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
        this.resultCode = resultCode;
    }
}
