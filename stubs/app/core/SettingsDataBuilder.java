// Stand-in for a renamed class of the ads SDK (play-services-ads): NativeAdOptions and its Builder (the copy constructor builds the options from a builder).
package app.core;

/** Native ad options with the defaults of a new builder, or copied from another set of options. */
public class SettingsDataBuilder extends SettingsOptions {
    public SettingsDataBuilder() {
    }

    public SettingsDataBuilder(SettingsOptions from) {
        this.enabled = from.enabled;
        this.mode = from.mode;
        this.active = from.active;
        this.level = from.level;
        this.response = from.response;
        this.visible = from.visible;
        this.count = from.count;
    }
}
