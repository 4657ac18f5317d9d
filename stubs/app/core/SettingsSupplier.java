// Stand-in for a renamed class of the ads SDK (play-services-ads): a dagger module giving the client settings.
package app.core;

/** Provides the client configuration. */
public class SettingsSupplier {
    public final ClientConfig config;

    public SettingsSupplier(ClientConfig config) {
        this.config = config;
    }

    public final ClientConfig get() {
        return this.config;
    }

    public final ClientConfig getConfig() {
        return this.config;
    }

    /** The configuration as the caller's type (callers read it as their own settings type). */
    @SuppressWarnings("unchecked")
    public final <T> T provide() {
        return (T) this.config;
    }
}
