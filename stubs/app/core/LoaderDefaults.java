// Stand-in for a renamed class of the ads SDK (play-services-ads): the defaults a session loader runs with. Not rebuilt.
package app.core;

/** Default loader settings. */
public final class LoaderDefaults {

    public static final Object DEFAULT = new Object();

    private LoaderDefaults() {
    }
}
