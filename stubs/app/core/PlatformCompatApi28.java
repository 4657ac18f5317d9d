// Stand-in for a renamed class of the ads SDK (play-services-ads): its platform helpers for API 28 and above.
package app.core;

/** Platform helpers for API 28 and above. */
public class PlatformCompatApi28 extends NotificationPermissionHandler {
    public PlatformCompatApi28(int kind) {
        super(kind);
    }
}
