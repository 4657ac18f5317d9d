// Stand-in for a renamed class of the ads SDK (play-services-ads mediation adapter creator). Not rebuilt.
package app.core;

/** Plain stand-in: creates no adapters. */
public final class MediationAdapterFactory {

    public Object createAdapter(String className) {
        return null;
    }
}
