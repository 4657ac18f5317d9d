package app.core;

import java.util.ArrayList;

/**
 * Result of a Drive request: success, the transfer state when there is one, and the listed
 * entries (folders or files) when the request was a listing.
 */
public final class ListingResult {
    public final boolean success;
    public final ListingState state;
    public final ArrayList entries;

    public ListingResult(boolean success, ListingState state) {
        this(success, state, null);
    }

    public ListingResult(boolean success, ListingState state, ArrayList entries) {
        this.success = success;
        this.state = state;
        this.entries = entries;
    }
}
