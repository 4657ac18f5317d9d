package app.core;

import java.util.function.BiConsumer;

/**
 * Gets the result of resolving a Drive folder path: the status (0 when every segment was found)
 * and the id of the last folder reached (null when the lookup failed).
 */
public interface FolderCallback extends BiConsumer<StatusResult, String> {
}
