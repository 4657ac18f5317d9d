// Stand-in for a renamed class of the ads SDK (play-services-ads): default runtime configuration values.
package app.core;

public final class ConfigDefaults {
}
