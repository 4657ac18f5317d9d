/*
 * Immutable value holding an offline ad's advertiser name, a required image URL and an optional
 * icon, with field-by-field equals, hashCode and toString.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class OfflineAdAssets {
    public final String advertiserName;
    public final String imageUrl;
    public final Drawable icon;

    public OfflineAdAssets(String str, String str2, Drawable drawable) {
        this.advertiserName = str;
        // imageUrl is the only field rejected when null. advertiserName and icon may be null, and
        // equals treats two nulls as equal.
        if (str2 == null) {
            throw new NullPointerException("Null imageUrl");
        }
        this.imageUrl = str2;
        this.icon = drawable;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            return true;
        }
        if (obj instanceof OfflineAdAssets) {
            OfflineAdAssets offlineAdAssets = (OfflineAdAssets) obj;
            String str = this.advertiserName;
            // The fields are compared in turn, and any mismatch falls through to false.
            if (str == null ? offlineAdAssets.advertiserName == null : str.equals(offlineAdAssets.advertiserName)) {
                if (this.imageUrl.equals(offlineAdAssets.imageUrl)) {
                    Drawable drawable = this.icon;
                    Drawable drawable2 = offlineAdAssets.icon;
                    // Drawable does not override equals, so two icons match only when they are the
                    // same object.
                    if (drawable == null ? drawable2 == null : drawable.equals(drawable2)) {
                        z = true;
                        return z;
                    }
                }
            }
            z = false;
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        String str = this.advertiserName;
        // Each step XORs a field hash into the running value and multiplies by 1000003, and a null
        // field contributes 0. With both nullable fields null, the result is ((0 ^ 1000003) *
        // 1000003 ^ imageUrl.hashCode()) * 1000003, with int overflow wrapping.
        int hashCode2 = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        hashCode = this.imageUrl.hashCode();
        int i = (hashCode2 ^ hashCode) * 1000003;
        Drawable drawable = this.icon;
        return i ^ (drawable != null ? drawable.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // String.valueOf renders a null icon as "null", and StringBuilder does the same for a null
        // name.
        String valueOf = String.valueOf(this.icon);
        String str = this.advertiserName;
        String str2 = this.imageUrl;
        StringBuilder sb = new StringBuilder("OfflineAdAssets{advertiserName=");
        sb.append(str);
        sb.append(", imageUrl=");
        sb.append(str2);
        sb.append(", icon=");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }
}
