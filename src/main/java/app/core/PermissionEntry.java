package app.core;

/**
 * A runtime permission the camera side checks, with the short key it is reported under (empty
 * when it is not reported).
 */
public final class PermissionEntry {
    public final String permission;
    public final String key;

    public PermissionEntry(String permission, String key) {
        this.permission = permission;
        this.key = key;
    }
}
