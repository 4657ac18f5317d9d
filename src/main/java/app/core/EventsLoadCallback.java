package app.core;

import java.util.ArrayList;

/**
 * Result of loading a page of device events for the events screen: a fresh load replaces the
 * shown events, a further page is appended; then the screen's "loading" flag is cleared through
 * {@link #done}.
 */
public class EventsLoadCallback implements ListCallback {
    public final DeviceEventsFragment fragment;
    public final boolean clear;
    public final Runnable done;
    public final int kind;

    public EventsLoadCallback(DeviceEventsFragment fragment, boolean clear, Runnable done, int kind) {
        this.fragment = fragment;
        this.clear = clear;
        this.done = done;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean ok, ArrayList events) {
        DeviceEventsFragment f = this.fragment;
        if (Boolean.TRUE.equals(ok)) {
            if (this.clear) {
                f.pendingEvents.clear();
            }
            if (events != null) {
                f.pendingEvents.addAll(events);
            }
            f.adapter.notifyDataSetChanged();
        }
        this.done.run();
    }
}
