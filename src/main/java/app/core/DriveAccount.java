package app.core;

import java.util.List;

/**
 * The cloud settings of a system as the server reports them (cloud-get) when its cloud is Google
 * Drive: the Drive access token, the linked Google account's e-mail address and the Drive folder
 * path its recordings go to.
 */
public final class DriveAccount {
    /** The Drive access token. */
    public final String token;
    public final String email;
    /** Same as {@link #email}: the account as shown to the user. */
    public final String displayName;
    /** Folder names from the Drive root down to the system's folder. */
    public final List<String> folders;

    public DriveAccount(String token, String email, List<String> folders) {
        this.token = token;
        this.email = email;
        this.displayName = email;
        this.folders = folders;
    }
}
