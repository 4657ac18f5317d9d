package app.core;

import java.util.function.Consumer;

/** Gets the {@link StatusResult} of a cloud sync step. */
public interface StatusCallback extends Consumer {
}
