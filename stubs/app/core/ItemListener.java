// Stand-in for a renamed interface merged by the shrinker into MultiRoleAdapter. The original roles
// behind it could not be told apart from its one implementer, so it declares the callbacks of that
// class that no other of its interfaces declares: a Play services remote call (accept), an activity
// result callback (handleEvent) and the end of a text-selection drag (stopClock). Each has a
// do-nothing default.
package app.core;

public interface ItemListener {

    default void accept(Object client, Object completion) {
    }

    default void handleEvent(Object result) {
    }

    default void stopClock(long position) {
    }
}
