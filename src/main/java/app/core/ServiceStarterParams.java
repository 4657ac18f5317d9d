package app.core;

import java.io.Serializable;

/**
 * What {@link ServiceStarterActivity} shows while it starts a service from the background: a
 * message, an icon and the icon's tint. Sent as the "*cd" extra.
 */
public class ServiceStarterParams implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String message;
    public final int iconRes;
    /** Tint of the icon, or null for none. */
    public final Integer tint;

    public ServiceStarterParams(String message, int iconRes, Integer tint) {
        this.message = message;
        this.iconRes = iconRes;
        this.tint = tint;
    }
}
