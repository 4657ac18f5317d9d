package app.core;

import java.time.Instant;

/**
 * One system of the account as listed by the server ("systems" of the system list): its id,
 * display name, last update, type ("device" for a camera device), signalling URL, whether it is
 * linked, whether this account owns it, the owner's name and, for a shared system, the share id
 * (0 when not shared).
 */
public final class SystemInfo {
    public final long systemId;
    public final String displayName;
    public final Instant updated;
    public final String type;
    public final String wsUrl;
    public final boolean linked;
    public final boolean isOwner;
    public final String ownerName;
    public final long shareId;

    public SystemInfo(long systemId, String displayName, Instant updated, String type, String wsUrl, boolean linked, boolean isOwner, String ownerName, long shareId) {
        this.systemId = systemId;
        this.displayName = displayName;
        this.updated = updated;
        this.type = type;
        this.wsUrl = wsUrl;
        this.linked = linked;
        this.isOwner = isOwner;
        this.ownerName = ownerName;
        this.shareId = shareId;
    }

    @Override
    public String toString() {
        return "SystemInfo{systemId=" + this.systemId + ", displayName=" + this.displayName + ", type=" + this.type + "}";
    }
}
