package app.core;

import java.util.ArrayList;

/**
 * Result of a Drive request: success, the transfer state when there is one, and the listed
 * entries (folders or files) when the request was a listing. failed marks a request that did not
 * get an answer at all; it is set whenever success is false unless given otherwise. errorCode
 * tells failures apart: 0 none, 1 Drive storage quota exceeded, 2 any other error.
 */
public final class ListingResult {
    public final boolean success;
    public final ListingState state;
    public final ArrayList entries;
    public final boolean failed;
    public final int errorCode;

    public ListingResult(boolean success, ListingState state) {
        this(success, state, null, !success);
    }

    public ListingResult(boolean success, ListingState state, ArrayList entries) {
        this(success, state, entries, !success);
    }

    public ListingResult(boolean success, ListingState state, ArrayList entries, boolean failed) {
        this(success, state, entries, failed, success ? 0 : 2);
    }

    public ListingResult(boolean success, ListingState state, ArrayList entries, boolean failed, int errorCode) {
        this.success = success;
        this.state = state;
        this.entries = entries;
        this.failed = failed;
        this.errorCode = errorCode;
    }
}
