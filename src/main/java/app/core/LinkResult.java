package app.core;

/** Result of creating a share link: success and the link (null on failure). */
public final class LinkResult {
    public final boolean success;
    public final String link;

    public LinkResult(boolean success, String link) {
        this.success = success;
        this.link = link;
    }

    @Override
    public String toString() {
        return "LinkResult{success=" + success + ", link=" + link + "}";
    }
}
