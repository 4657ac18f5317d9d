package app.core;

/**
 * Owner of a recordings list, for a permission request made from it (ConsumerDispatcher kind 6):
 * {@link #list} holds the list's adapter, whose host screen gets the permission request.
 */
public final class RecordingsListHost {
    /** The list of the host screen. */
    public static final class ListRef {
        /** Adapter of the list ({@link RecordingsAdapter}). */
        public Object adapter;

        public ListRef(Object adapter) {
            this.adapter = adapter;
        }
    }

    public final ListRef list;

    public RecordingsListHost(Object adapter) {
        this.list = new ListRef(adapter);
    }
}
