// Stand-in for a renamed static helper of the Kotlin stdlib (IntrinsicsKt.intercepted): the continuation wrapped
// by its dispatcher. The copies here resume on the thread that completes them, so the continuation itself is
// the intercepted one.
package app.core;

public final class ResumeHelper {

    private ResumeHelper() {
    }

    public static Continuation intercept(Continuation continuation) {
        return continuation;
    }
}
