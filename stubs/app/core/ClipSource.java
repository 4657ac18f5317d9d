// Stand-in for a renamed interface merged by the shrinker into MultiHolder: the holder's submit/get roles
// (a task submitter and a supplier) that no other of its interfaces declares; do-nothing defaults.
package app.core;

public interface ClipSource {

    default ValueWrapper submit() {
        return null;
    }

    default Object get() {
        return null;
    }
}
