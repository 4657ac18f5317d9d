// Stand-in for a renamed class of the ads SDK (play-services-ads): a session loader together with its defaults.
package app.core;

/** A session loader and the defaults it runs with. */
public final class LoaderHandle {
    public final SessionLoader loader;
    public final Object defaults;

    public LoaderHandle(SessionLoader loader, Object defaults) {
        this.loader = loader;
        this.defaults = defaults;
    }
}
