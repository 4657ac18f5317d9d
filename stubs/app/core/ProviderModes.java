// Stand-in for a renamed class of the ads SDK (play-services-ads): the lookup modes of its provider registry.
package app.core;

/** How the provider registry looks providers up. */
public enum ProviderModes {
    DEFAULT
}
