// Stand-in for a renamed class of Play services base (play-services-basement): Scope, an OAuth scope a sign-in asks for.
package app.core;

import android.os.Parcel;

/** An OAuth scope, by its URI; two scopes with the same URI are equal. */
public final class Scope extends BaseParcelable {
    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        if (scopeUri == null || scopeUri.trim().isEmpty()) {
            throw new IllegalArgumentException("scopeUri must not be null or empty");
        }
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Scope && this.scopeUri.equals(((Scope) o).scopeUri));
    }

    @Override
    public int hashCode() {
        return this.scopeUri.hashCode();
    }

    @Override
    public String toString() {
        return this.scopeUri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.versionCode);
        dest.writeString(this.scopeUri);
    }
}
