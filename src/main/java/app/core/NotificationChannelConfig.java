package app.core;

/**
 * One notification channel the application creates at start: whether it shows a badge, the
 * string resources of its id, name and description, and its importance.
 */
public final class NotificationChannelConfig {
    public final boolean showBadge;
    public final int idRes;
    public final int nameRes;
    public final int descriptionRes;
    public final int importance;

    public NotificationChannelConfig(boolean showBadge, int idRes, int nameRes, int descriptionRes, int importance) {
        this.showBadge = showBadge;
        this.idRes = idRes;
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
        this.importance = importance;
    }
}
