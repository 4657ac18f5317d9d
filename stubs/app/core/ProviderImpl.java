// Stand-in for a renamed class of a bundled Play services/Firebase library, built from a context, a token and a config.
package app.core;

import android.content.Context;

public final class ProviderImpl {
    public final Context context;
    public final Token token;
    public final Config2 config;

    public ProviderImpl(Context context, Token token, Config2 config) {
        this.context = context;
        this.token = token;
        this.config = config;
    }
}
