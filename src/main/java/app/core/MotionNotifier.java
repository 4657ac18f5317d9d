package app.core;

import android.app.NotificationManager;
import android.content.Context;

import enstone.camg.app.R;

/**
 * What the motion push handler needs to post a "new motion detected" notification: the context,
 * the notification manager, the app settings (they decide which main screen the notification
 * opens) and the motion notifier channel id. The channel itself is created at app start.
 */
public final class MotionNotifier {
    public final Object context;
    public final Object notificationManager;
    public final Object settings;
    public final Object channelId;

    public MotionNotifier(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.settings = new TaggedHolder(new ApiInfo(context));
        this.channelId = context.getString(R.string.motion_notifier_chan_id);
    }
}
