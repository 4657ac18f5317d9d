// Stand-in for a renamed class of the ads SDK (play-services-ads): the request configuration given to the settings manager.
package app.core;

/** Given to the settings manager; the callers only store it. */
public class SettingsConfig {
}
