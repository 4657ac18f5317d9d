/*
 * A singleton context element that acts as a ResultCallback. onResult runs a DispatchBlock for the
 * given memoizer on the default dispatcher through CoroutineRunner. Its methods for context
 * lookup, removal and merging all hand off to ContextElements under the RESULT_CALLBACK key.
 */
package app.core;

public final class DispatchElement implements ResultCallback
{
    public static final DispatchElement INSTANCE = new DispatchElement();

    @Override
    public final Object onResult(final ComposeMemoizer composeMemoizer, final ResumableContinuation continuation) {
        final DispatcherHandle dispatcher = DispatcherRegistry.DEFAULT;
        // DispatchBlock gets the memoizer and null; the value runWith returns is passed straight
        // back to the caller.
        return CoroutineRunner.runWith(continuation, DispatcherRegistry.DEFAULT, new DispatchBlock(composeMemoizer, null));
    }

    @Override
    public final ElementContext minusKey(final ElementKey key) {
        return ContextElements.minusKey(this, key);
    }

    @Override
    public final ElementKey getKey() {
        return ElementKeys.RESULT_CALLBACK;
    }

    @Override
    public final ContextElement get(final ElementKey key) {
        return ContextElements.get(this, key);
    }

    @Override
    public final Object fold(final Object initial, final BinaryOperation operation) {
        // Applies the operation once to the initial value and this element, since this element is
        // the only member.
        return operation.invoke(initial, this);
    }

    @Override
    public final ElementContext plus(final ElementContext context) {
        return ContextElements.plus(this, context);
    }
}
