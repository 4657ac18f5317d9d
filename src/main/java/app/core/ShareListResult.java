package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The share list of a device as the share list screen shows it: status 0 with the shares, -1
 * when the request could not be sent or answered, -2 when the API answered with an error
 * (errorMessage).
 */
public final class ShareListResult {
    public final int status;
    public final String errorMessage;
    public final List<ShareEntry> shares;

    /** The request failed in transport. */
    public ShareListResult() {
        this.status = -1;
        this.errorMessage = null;
        this.shares = Collections.emptyList();
    }

    /** The API answered with an error. */
    public ShareListResult(String errorMessage) {
        this.status = -2;
        this.errorMessage = errorMessage;
        this.shares = Collections.emptyList();
    }

    /** The shares of the device (ShareEntry or ShareMember items). */
    public ShareListResult(List items) {
        this.status = 0;
        this.errorMessage = null;
        ArrayList<ShareEntry> list = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                if (item instanceof ShareMember) {
                    ShareMember member = (ShareMember) item;
                    list.add(new ShareEntry(member.id, member.userName));
                } else {
                    list.add((ShareEntry) item);
                }
            }
        }
        this.shares = list;
    }
}
