// Stand-in for a renamed class of the ads SDK (play-services-ads): its component holder with the runtime configuration. Not rebuilt.
package app.core;

/** The ads SDK's runtime configuration holder. */
public final class Components {

    public static final Components instance = new Components();

    /** The runtime configuration; this copy has no configured values. */
    public final RuntimeConfig runtimeConfig = new RuntimeConfig(null);

    private Components() {
    }
}
