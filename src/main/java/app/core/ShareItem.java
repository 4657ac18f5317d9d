package app.core;

/**
 * One entry of the systems list: a system (type "device" for a camera device) and the state of
 * its signalling room as last reported by the server.
 */
public final class ShareItem {
    public final long id;
    public final String type;
    public String room;
    public String state;
    public long lastReset;
    public boolean closed;
    public boolean failed;
    public String lastError;
    public long startTime;

    public ShareItem(long id, String type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public String toString() {
        return "ShareItem{id=" + id + ", type=" + type + ", room=" + room + ", state=" + state + "}";
    }
}
