// Stand-in for a renamed class of the ads SDK (play-services-ads): the shared clock-like service of its container.
package app.core;

/** The one shared instance. */
public final class AuthDefaults {
    public static final AuthDefaults INSTANCE = new AuthDefaults();

    private AuthDefaults() {
    }
}
