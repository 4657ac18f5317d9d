// Stand-in for a renamed interface of kotlinx-coroutines (Job) as found under ParentKey in a context.
package app.core;

public interface ParentJob {

    boolean isActive();

    void cancel(java.util.concurrent.CancellationException cause);
}
