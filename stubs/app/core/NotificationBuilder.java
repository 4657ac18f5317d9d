// Stand-in for a renamed class of androidx.core (NotificationCompat.Builder), as the app's services use it.
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;

import java.util.ArrayList;

/**
 * Builds a notification on a channel. The fields are set directly by the callers; the small icon
 * goes into {@link #notification}.icon.
 */
public class NotificationBuilder {
    /** Longest text kept by {@link #limitLength}. */
    public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    /** Notification whose icon and flags are set directly. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int color;
    public boolean autoCancel;
    public int priority;
    public boolean showWhen = true;
    public int visibility;
    public Object style;
    public final ArrayList<Notification.Action> actions = new ArrayList<>();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
    }

    /** Cuts a text to {@link #MAX_CHARSEQUENCE_LENGTH} characters; null stays null. */
    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        this.contentText = limitLength(text);
        return this;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        this.contentTitle = limitLength(title);
        return this;
    }

    /** Sets or clears a Notification.FLAG_* bit. */
    public NotificationBuilder setFlag(int flag, boolean on) {
        if (on) {
            this.notification.flags |= flag;
        } else {
            this.notification.flags &= ~flag;
        }
        return this;
    }

    /** Adds an action button; an icon of -1 or 0 means none. */
    public NotificationBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
        Icon actionIcon = icon > 0 ? Icon.createWithResource(this.context, icon) : null;
        this.actions.add(new Notification.Action.Builder(actionIcon, title, intent).build());
        return this;
    }

    /** Expanded layout: a NotificationStyle with a big text. */
    public NotificationBuilder setStyle(Object style) {
        this.style = style;
        return this;
    }

    public Notification build() {
        Notification.Builder b = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(this.context, this.channelId)
                : new Notification.Builder(this.context);
        b.setSmallIcon(this.notification.icon)
                .setWhen(this.notification.when)
                .setShowWhen(this.showWhen)
                .setContentTitle(this.contentTitle)
                .setContentText(this.contentText)
                .setContentIntent(this.contentIntent)
                .setColor(this.color)
                .setAutoCancel(this.autoCancel || (this.notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOngoing((this.notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((this.notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setPriority(this.priority)
                .setVisibility(this.visibility);
        for (Notification.Action action : this.actions) {
            b.addAction(action);
        }
        if (this instanceof InboxNotificationBuilder) {
            Notification.InboxStyle inbox = new Notification.InboxStyle();
            for (CharSequence line : ((InboxNotificationBuilder) this).lines) {
                inbox.addLine(limitLength(line));
            }
            b.setStyle(inbox);
        } else if (this.style instanceof NotificationStyle && ((NotificationStyle) this.style).bigText != null) {
            b.setStyle(new Notification.BigTextStyle().bigText(((NotificationStyle) this.style).bigText));
        }
        Notification built = b.build();
        built.flags |= this.notification.flags;
        return built;
    }
}
