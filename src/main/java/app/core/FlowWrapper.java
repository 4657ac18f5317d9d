/*
 * Wraps a ComposeSource and delegates every operation to shared helpers. hasValue matches against
 * a fixed function, the folds run left or right, and interception goes through FlowDelegation.
 */
package app.core;

public final class FlowWrapper implements ComposableFunction {
    public final ComposeSource source;

    public FlowWrapper(ComposeSource block) {
        super();
        source = block;
    }

    @Override
    public boolean hasValue() {
        return CollectionExtensionsKt.anyMatches(this, Functions.FUNCTION8);
    }

    @Override
    public WrapperLayout wrapInterceptor(WrapperLayout flowableSubscriber) {
        return FlowDelegation.wrap(this, flowableSubscriber);
    }

    @Override
    public Object collectValue(Object initial, Combiner operation) {
        return CollectionExtensionsKt.foldLeft(this, initial, operation);
    }

    @Override
    public Object collectLatestValue(Object initial, Combiner operation) {
        // Same fold as collectValue, but starting from the right end.
        return CollectionExtensionsKt.foldRight(this, initial, operation);
    }
}
