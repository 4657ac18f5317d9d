// Stand-in for a renamed object of kotlinx-coroutines (Job.Key): the context key of the parent job.
package app.core;

public final class ParentKey {
    public static final ParentKey INSTANCE = new ParentKey();

    private ParentKey() {
    }
}
