// Stand-in for a renamed interface merged by the shrinker into Dispatcher2. The original roles behind it
// could not be told apart from its one implementer, so it declares the callbacks of that class that no
// other of its interfaces declares (an event sink, a command handler, a task listener, an async
// initializer and an ad-load failure listener), each with a do-nothing default.
package app.core;

public interface Sink2 {

    default void dispatchEvent(Object event) {
    }

    default CommandResult handle(String value) {
        return null;
    }

    default void onTaskResult(ValueWrapper task) {
    }

    default ValueWrapper initAsync() {
        return null;
    }

    default void onAdFailedToLoad(HmacKey error) {
    }
}
