// Stand-in for a renamed class of the Kotlin stdlib: CoroutineContext.Element (default behaviour of a single element).
package app.core;

/** A context element: a context that holds only itself under its key. */
public interface CallbackBase extends ContextElement {
    @Override
    default ElementKey getKey() {
        return null;
    }

    @Override
    default ContextElement get(ElementKey key) {
        return key != null && key == getKey() ? this : null;
    }

    @Override
    default Object fold(Object initial, BinaryOperation operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default ElementContext minusKey(ElementKey key) {
        return key != null && key == getKey() ? null : this;
    }

    @Override
    default ElementContext plus(final ElementContext context) {
        if (context == null) {
            return this;
        }
        final ElementContext left = this;
        return new ElementContext() {
            @Override
            public ContextElement get(ElementKey key) {
                ContextElement found = context.get(key);
                return found != null ? found : left.get(key);
            }

            @Override
            public Object fold(Object initial, BinaryOperation operation) {
                return context.fold(left.fold(initial, operation), operation);
            }

            @Override
            public ElementContext minusKey(ElementKey key) {
                ElementContext l = left.minusKey(key);
                ElementContext r = context.minusKey(key);
                if (l == null) {
                    return r;
                }
                return r == null ? l : l.plus(r);
            }

            @Override
            public ElementContext plus(final ElementContext other) {
                if (other == null) {
                    return this;
                }
                final ElementContext combined = this;
                return new CallbackBase() {
                    @Override
                    public ContextElement get(ElementKey key) {
                        ContextElement found = other.get(key);
                        return found != null ? found : combined.get(key);
                    }

                    @Override
                    public Object fold(Object initial, BinaryOperation operation) {
                        return other.fold(combined.fold(initial, operation), operation);
                    }
                };
            }
        };
    }
}
