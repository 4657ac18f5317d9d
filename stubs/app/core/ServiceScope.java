// Stand-in for a renamed class of the Kotlin stdlib: kotlin.coroutines.CoroutineContext (as used by flows).
package app.core;

/** A coroutine context that can be folded over and combined. */
public interface ServiceScope extends ScopeContext {
    /** The empty context. */
    ServiceScope EMPTY = new ServiceScope() {
        @Override
        public Object get(Object key) {
            return null;
        }

        @Override
        public Object fold(Object initial, Combiner operation) {
            return initial;
        }

        @Override
        public ServiceScope plus(ServiceScope other) {
            return other;
        }

        @Override
        public String toString() {
            return "EmptyCoroutineContext";
        }
    };

    /** Folds the elements: operation(accumulated, element). */
    default Object fold(Object initial, Combiner operation) {
        return operation.invoke(initial, this);
    }

    /** This context with the other one's elements added. */
    default ServiceScope plus(ServiceScope other) {
        if (other == EMPTY || other == null) {
            return this;
        }
        final ServiceScope left = this;
        final ServiceScope right = other;
        return new ServiceScope() {
            @Override
            public Object get(Object key) {
                Object found = right.get(key);
                return found != null ? found : left.get(key);
            }

            @Override
            public Object fold(Object initial, Combiner operation) {
                return right.fold(left.fold(initial, operation), operation);
            }
        };
    }
}
