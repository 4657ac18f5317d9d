// Stand-in for a renamed class of Firebase Crashlytics: the holder of one user metadata value
// (tagRef, marked while not yet written) and its background writer (target.executor).
package app.core;

import java.util.concurrent.atomic.AtomicMarkableReference;

public class TagHolder {
    public final Object tagRef = new AtomicMarkableReference(null, false);
    public Object target;

    public TagHolder(Object target) {
        this.target = target;
    }
}
