package app.core;

/** The Google Drive account linked for cloud recordings. */
public final class CloudInfo {
    public final String email;

    public CloudInfo(String email) {
        this.email = email;
    }
}
