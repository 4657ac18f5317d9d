// Stand-in for a renamed class of the ads SDK (play-services-ads): its platform helpers for API 26 and above.
package app.core;

/** Platform helpers for API 26 and above. */
public class NotificationPermissionHandler extends PlatformCompatApi24 {
    public NotificationPermissionHandler(int kind) {
        super(kind);
    }
}
