package app.core;

import java.util.ArrayList;

/**
 * The event filters of the events screen: the ids of the event types left out of the list, sent
 * to the device as "idExcluded" with each recording-list request.
 */
public final class EventFilters {

    private EventFilters() {
    }

    /** A new, modifiable filter list that leaves nothing out, so every event type is shown. */
    public static ArrayList<Integer> defaultFilters() {
        return new ArrayList<>();
    }
}
