package app.core;

/**
 * A report that the app's shortcuts may be out of date; a {@link ShortcutObserver} refreshes
 * them when it receives one (ConsumerDispatcher kind 7). It carries no data.
 */
public final class ShortcutEvent {
}
