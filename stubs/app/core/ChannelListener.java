// Stand-in for a renamed interface merged by the shrinker into ResponseDispatcher. The original
// roles behind it could not be told apart from its one implementer, so it declares the callbacks of
// that class that no other of its interfaces declares (an AsyncFunction, a frame-info listener, an
// activity-result callback, a Task continuation and a CallbackToFutureAdapter resolver), each with
// a do-nothing default.
package app.core;

public interface ChannelListener {

    /** Maps a value to a future of the result; the default has no future to give. */
    default FutureResult apply(Object input) {
        return null;
    }

    /** A frame's format information arrived. */
    default void onFrame(FrameInfo frameInfo) {
    }

    /** An activity result arrived (as a task result). */
    default void onActivityResult(ValueWrapper result) {
    }

    /** A task finished; returns what the continuation passes on (the default passes it on). */
    default Object removeEntry(ValueWrapper task) {
        return task;
    }

    /** Starts the work that completes completer; returns a tag for it. */
    default Object initialize(FutureCompleter completer) {
        return null;
    }
}
