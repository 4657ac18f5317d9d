// Stand-in for a renamed class of the bundled AndroidX core (NotificationCompat.BigTextStyle and siblings).
package app.core;

import android.app.Notification;

/** Kind 0 is the big-text style: the expanded notification shows bigText. */
public final class NotificationStyle {
    public final int kind;
    public CharSequence bigText;
    public CharSequence bigContentTitle;
    public CharSequence summaryText;

    public NotificationStyle(int kind) {
        this.kind = kind;
    }

    /** Applies the style to a platform notification builder. */
    public void apply(Notification.Builder builder) {
        Notification.BigTextStyle style = new Notification.BigTextStyle(builder).bigText(bigText);
        if (bigContentTitle != null) {
            style.setBigContentTitle(bigContentTitle);
        }
        if (summaryText != null) {
            style.setSummaryText(summaryText);
        }
    }
}
