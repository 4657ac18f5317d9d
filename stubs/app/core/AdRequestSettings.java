// Stand-in for a renamed class of the ads SDK (play-services-ads): the request settings an ad component is built with.
package app.core;

/** Request settings of an ad component; createDefault gives the settings used when none are set. */
public class AdRequestSettings {
    public static AdRequestSettings createDefault() {
        return new AdRequestSettings();
    }
}
