/*
 * Holds an activity, an optional ad overlay, a query id and a URI as an immutable value with
 * field-wise equals, a matching hashCode and a readable toString. activity must be non-null, since
 * all three methods call it directly; the other three fields may be null.
 */
package app.core;

import android.app.Activity;

public final class OfflineUtilsParams {
    public final Activity activity;
    public final AdOverlay adOverlay;
    public final String gwsQueryId;
    public final String uri;

    public OfflineUtilsParams(Activity activity2, AdOverlay adOverlay2, String gwsQueryId, String uri) {
        this.activity = activity2;
        this.adOverlay = adOverlay2;
        this.gwsQueryId = gwsQueryId;
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OfflineUtilsParams) {
            OfflineUtilsParams offlineUtilsParams = (OfflineUtilsParams) obj;
            // Two instances are equal only when all four fields match, with two nulls counting as
            // a match.
            if (this.activity.equals(offlineUtilsParams.activity)) {
                AdOverlay adOverlay2 = this.adOverlay;
                AdOverlay adOverlay3 = offlineUtilsParams.adOverlay;
                if (adOverlay2 != null ? adOverlay2.equals(adOverlay3) : adOverlay3 == null) {
                    String queryId = this.gwsQueryId;
                    String otherQueryId = offlineUtilsParams.gwsQueryId;
                    if (queryId != null ? queryId.equals(otherQueryId) : otherQueryId == null) {
                        String uri2 = this.uri;
                        String otherUri = offlineUtilsParams.uri;
                        return uri2 != null ? uri2.equals(otherUri) : otherUri == null;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed in and the running value is multiplied by 1000003 between
        // fields, with null adding 0, so equal objects always get equal hashes.
        int hash = this.activity.hashCode() ^ 1000003;
        AdOverlay adOverlay2 = this.adOverlay;
        hash = (hash * 1000003 ^ (adOverlay2 == null ? 0 : adOverlay2.hashCode())) * 1000003;
        String queryId = this.gwsQueryId;
        hash = (hash ^ (queryId == null ? 0 : queryId.hashCode())) * 1000003;
        String uri2 = this.uri;
        return hash ^ (uri2 != null ? uri2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String activityText = this.activity.toString();
        // String.valueOf prints "null" for a missing overlay, just as StringBuilder.append does
        // for null strings.
        String overlayText = String.valueOf(this.adOverlay);
        String queryId = this.gwsQueryId;
        String uri2 = this.uri;
        StringBuilder sb = new StringBuilder();
        sb.append("OfflineUtilsParams{activity=");
        sb.append(activityText);
        sb.append(", adOverlay=");
        sb.append(overlayText);
        sb.append(", gwsQueryId=");
        sb.append(queryId);
        sb.append(", uri=");
        sb.append(uri2);
        sb.append("}");
        return sb.toString();
    }
}
