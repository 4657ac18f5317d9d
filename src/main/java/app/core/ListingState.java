package app.core;

/**
 * Progress of a Drive transfer: whether it is complete, and how many bytes the server has so far
 * (a 308 "resume incomplete" reply gives an incomplete state).
 */
public final class ListingState {
    public final boolean complete;
    public final long offset;

    public ListingState(boolean complete, long offset) {
        this.complete = complete;
        this.offset = offset;
    }

    @Override
    public String toString() {
        return "ListingState{complete=" + complete + ", offset=" + offset + "}";
    }
}
