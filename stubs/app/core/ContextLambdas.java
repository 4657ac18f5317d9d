// Stand-in for a renamed class of kotlinx.coroutines: the fold lambda of CoroutineContext.hasCopyableElements.
package app.core;

/** Fold operations over coroutine contexts. */
public final class ContextLambdas {

    /**
     * Folds to true when an element is a copyable thread-context element. No element type of
     * this copy is copyable, so the accumulated value is passed on unchanged.
     */
    public static final Combiner FOLD_OPERATION = (accumulated, element) -> accumulated;

    private ContextLambdas() {
    }
}
