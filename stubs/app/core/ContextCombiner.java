// Stand-in for a renamed static helper of kotlinx.coroutines (CoroutineContextKt.foldCopies): the context a flow
// collects in when its own context is added to the caller's.
package app.core;

public final class ContextCombiner {

    private ContextCombiner() {
    }

    /**
     * The caller's context with the appended one on top. The copies of copyable thread context
     * elements that the original makes do not arise here, as this copy has no such elements.
     */
    public static ServiceScope combine(ServiceScope original, ServiceScope appended, boolean isNewCoroutine) {
        return original.plus(appended);
    }
}
