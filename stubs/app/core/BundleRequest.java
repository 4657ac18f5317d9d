// Stand-in for a renamed class of Google Play services (cloud messaging): a request sent to the GMS messenger.
package app.core;

import android.os.Bundle;

public final class BundleRequest {
    public final int id;
    public final int what;
    public final Bundle data;
    public final int kind;
    public final ValueWrapper task = new ValueWrapper();

    public BundleRequest(int id, int what, Bundle data, int kind) {
        this.id = id;
        this.what = what;
        this.data = data;
        this.kind = kind;
    }
}
