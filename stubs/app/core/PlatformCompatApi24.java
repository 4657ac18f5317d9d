// Stand-in for a renamed class of the ads SDK (play-services-ads): its platform helpers for API 24 and above.
package app.core;

/** Platform helpers for API 24 and above. */
public class PlatformCompatApi24 extends PlatformCompat {
    public PlatformCompatApi24(int kind) {
        super(kind);
    }
}
