// Stand-in for renamed default methods of the Kotlin stdlib: CoroutineContext.Element get/minusKey and CoroutineContext.plus.
package app.core;

/** The default context operations of a single context element. */
public final class ContextElements {

    /** The empty context. */
    public static final ElementContext EMPTY = new ElementContext() {
        @Override
        public ContextElement get(ElementKey key) {
            return null;
        }

        @Override
        public Object fold(Object initial, BinaryOperation operation) {
            return initial;
        }

        @Override
        public ElementContext minusKey(ElementKey key) {
            return this;
        }

        @Override
        public ElementContext plus(ElementContext context) {
            return context;
        }

        @Override
        public String toString() {
            return "EmptyCoroutineContext";
        }
    };

    private ContextElements() {
    }

    /** The element itself when its key matches, else null. */
    public static ContextElement get(ContextElement element, ElementKey key) {
        return element.getKey() == key ? element : null;
    }

    /** The empty context when the element's key matches, else the element. */
    public static ElementContext minusKey(ContextElement element, ElementKey key) {
        return element.getKey() == key ? EMPTY : element;
    }

    /** The element with the other context's elements added; an element of the same key is replaced. */
    public static ElementContext plus(ElementContext self, ElementContext context) {
        if (context == EMPTY) {
            return self;
        }
        return (ElementContext) context.fold(self, (accumulated, item) -> {
            ContextElement element = (ContextElement) item;
            ElementContext removed = ((ElementContext) accumulated).minusKey(element.getKey());
            return removed == EMPTY ? element : new Combined(removed, element);
        });
    }

    /** A context made of a left context and one more element. */
    static final class Combined implements ElementContext {
        final ElementContext left;
        final ContextElement element;

        Combined(ElementContext left, ContextElement element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public ContextElement get(ElementKey key) {
            ContextElement found = element.get(key);
            return found != null ? found : left.get(key);
        }

        @Override
        public Object fold(Object initial, BinaryOperation operation) {
            return operation.invoke(left.fold(initial, operation), element);
        }

        @Override
        public ElementContext minusKey(ElementKey key) {
            if (element.get(key) != null) {
                return left;
            }
            ElementContext newLeft = left.minusKey(key);
            if (newLeft == left) {
                return this;
            }
            return newLeft == EMPTY ? element : new Combined(newLeft, element);
        }

        @Override
        public ElementContext plus(ElementContext context) {
            return ContextElements.plus(this, context);
        }
    }
}
