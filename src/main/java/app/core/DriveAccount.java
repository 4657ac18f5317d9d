package app.core;

/**
 * The Google account linked for Drive storage, as the server reports it: its e-mail address and
 * display name (either may be null).
 */
public final class DriveAccount {
    public final Object email;
    public final Object displayName;

    public DriveAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }
}
