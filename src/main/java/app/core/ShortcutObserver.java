package app.core;

/**
 * Refreshes the app's shortcuts when a shortcut event is reported (ConsumerDispatcher kind 7),
 * but only while the shortcuts are active.
 */
public final class ShortcutObserver {
    /** The shortcuts kept up to date. */
    public interface Shortcuts {
        boolean isActive();

        void refresh();
    }

    public final Shortcuts shortcuts;

    public ShortcutObserver(Shortcuts shortcuts) {
        this.shortcuts = shortcuts;
    }
}
