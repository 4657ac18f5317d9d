package app.core;

import java.io.Serializable;

/**
 * Credentials of the logged-in user as stored at login: user and system ids, the access token and
 * the app style ("device" or "remote"). The REST API requests carry the system id and token in
 * their body and use the app style as their scope. Screens get it as the "credentials" argument.
 */
public class AccountInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public final long userId;
    public final long systemId;
    public final String token;
    /** App style of the login: "device" or "remote". */
    public final String type;

    // Other names the callers use for the request scope; all equal type.
    public final String server;
    public final String host;
    public final String endpoint;
    public final String accessToken;

    /** The system id, boxed, as the target of the account's own cloud requests. */
    public final Long account;

    /**
     * Peer connection option: true when this side makes the WebRTC offer, which the viewer
     * ("remote") does; the camera ("device") answers.
     */
    public final boolean options;

    public AccountInfo(long userId, long systemId, String token, String type) {
        this.userId = userId;
        this.systemId = systemId;
        this.token = token;
        this.type = type;
        this.server = type;
        this.host = type;
        this.endpoint = type;
        this.accessToken = type;
        this.account = systemId;
        this.options = "remote".equals(type);
    }

    /** Reads the stored login through a settings reader. */
    public static AccountInfo from(TaggedHolder settings) {
        settings.ensureLoaded();
        return read((ObjectWrapper) settings.first);
    }

    /** Reads the stored login through the settings reader of a service. */
    public static AccountInfo create(AppSettings settings) {
        return read((ObjectWrapper) settings.first);
    }

    private static AccountInfo read(ObjectWrapper props) {
        return new AccountInfo(props.getLong(0L, "user_id"), props.getLong(0L, "system_id"),
                props.getString("access_token", ""), props.getString("app_style", ""));
    }

    /** A login counts only with a non-empty token and non-zero user and system ids. */
    public boolean isLoggedIn() {
        return !this.token.isEmpty() && this.userId != 0L && this.systemId != 0L;
    }
}
