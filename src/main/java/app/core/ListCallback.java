package app.core;

import java.util.ArrayList;
import java.util.function.BiConsumer;

/**
 * Gets the result of a list query (events, recordings, log records): whether it succeeded and the
 * items read.
 */
public interface ListCallback extends BiConsumer<Boolean, ArrayList> {
    /** The items were read. Same as {@code accept(true, items)}. */
    default void accept(ArrayList items) {
        accept(Boolean.TRUE, items);
    }
}
