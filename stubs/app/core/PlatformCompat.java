// Stand-in for a renamed class of the ads SDK (play-services-ads): the base of its platform-version helpers (one subclass per API level).
package app.core;

/** Platform helpers for the running API level; kind is the variant number. */
public class PlatformCompat {
    public final int kind;

    public PlatformCompat(int kind) {
        this.kind = kind;
    }
}
