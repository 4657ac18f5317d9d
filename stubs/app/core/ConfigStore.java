// Stand-in for a renamed holder of the ads SDK (play-services-ads): another handle on the gads flag values. The ads
// SDK is not rebuilt: the values are the flags' defaults of FlagRegistry.
package app.core;

public final class ConfigStore {
    public static final ConfigStore instance = new ConfigStore();

    public final FlagRegistry.Store flags = FlagRegistry.INSTANCE.flags;

    private ConfigStore() {
    }
}
