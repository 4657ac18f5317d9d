package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification builder for a notification that shows several lines (the status lines of a
 * service): collapsed it shows the first line, expanded all of them.
 */
public class InboxNotificationBuilder extends NotificationBuilder {
    /** The lines shown when the notification is expanded. */
    public final ArrayList<CharSequence> lines = new ArrayList<>();

    public InboxNotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    /** Same as {@link #setLines(List)}. */
    public final void setInboxLines(List lines) {
        setLines(lines);
    }

    /** Sets the lines; the first one is also the collapsed text. */
    public final void setLines(List lines) {
        this.lines.clear();
        for (Object line : lines) {
            this.lines.add((CharSequence) line);
        }
        if (!this.lines.isEmpty()) {
            setContentText(this.lines.get(0));
        }
    }
}
