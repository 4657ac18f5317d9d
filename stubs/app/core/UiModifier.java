// Stand-in for a renamed class of Compose UI: androidx.compose.ui.Modifier.
package app.core;

/**
 * An ordered chain of modifier elements. The copies use two names for each operation (fold in:
 * fold / collectValue / applyLeft; fold out: collectLatestValue / applyRight; any: hasValue /
 * isEnabled); an element overrides one name of each and the others delegate to it.
 */
public interface UiModifier {
    /** The empty modifier (one more instance of {@link Companion}). */
    UiModifier EMPTY = new Companion();

    /** Folds from the outermost element in: operation(accumulated, element). */
    default Object collectValue(Object initial, Combiner operation) {
        return applyLeft(initial, operation);
    }

    default Object applyLeft(Object initial, Combiner operation) {
        return operation.invoke(initial, this);
    }

    default Object fold(Object initial, Combiner operation) {
        return collectValue(initial, operation);
    }

    /** Folds from the innermost element out: operation(element, accumulated). */
    default Object collectLatestValue(Object initial, Combiner operation) {
        return applyRight(initial, operation);
    }

    default Object applyRight(Object initial, Combiner operation) {
        return operation.invoke(this, initial);
    }

    /** True when some element matches (each element answers for itself). */
    default boolean hasValue() {
        return isEnabled();
    }

    default boolean isEnabled() {
        return false;
    }

    /** True when no element needs a composition to be materialized. */
    default boolean isPlain() {
        return true;
    }

    /** Lets an element wrap a layout; elements that do not wrap return it unchanged. */
    default WrapperLayout wrapInterceptor(WrapperLayout layout) {
        return layout;
    }

    /** Lets an element wrap another modifier; elements that do not wrap return it unchanged. */
    default UiModifier wrap(UiModifier modifier) {
        return modifier;
    }

    /** This modifier followed by the other one. */
    default UiModifier then(UiModifier other) {
        return other == EMPTY ? this : new Combined(this, other);
    }

    /** Two modifiers in a row. */
    final class Combined implements UiModifier {
        public final UiModifier outer;
        public final UiModifier inner;

        public Combined(UiModifier outer, UiModifier inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public Object collectValue(Object initial, Combiner operation) {
            return inner.collectValue(outer.collectValue(initial, operation), operation);
        }

        @Override
        public Object collectLatestValue(Object initial, Combiner operation) {
            return outer.collectLatestValue(inner.collectLatestValue(initial, operation), operation);
        }

        @Override
        public boolean hasValue() {
            return outer.hasValue() || inner.hasValue();
        }

        @Override
        public boolean isPlain() {
            return outer.isPlain() && inner.isPlain();
        }

        @Override
        public WrapperLayout wrapInterceptor(WrapperLayout layout) {
            return inner.wrapInterceptor(outer.wrapInterceptor(layout));
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Combined && outer.equals(((Combined) other).outer) && inner.equals(((Combined) other).inner);
        }

        @Override
        public int hashCode() {
            return outer.hashCode() + 31 * inner.hashCode();
        }

        @Override
        public String toString() {
            return "[" + outer + ", " + inner + "]";
        }
    }
}
