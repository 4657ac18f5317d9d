// Stand-in for a renamed R8-merged static helper of the bundled Jetpack Compose UI: the default methods of
// Modifier.Element (any, foldIn, foldOut) for elements that do not override them.
package app.core;

public final class CollectionExtensionsKt {

    private CollectionExtensionsKt() {
    }

    /** any: whether the predicate holds for the single element. */
    public static boolean anyMatches(Object element, ComposeSource predicate) {
        return (Boolean) predicate.invoke(element);
    }

    /** foldIn: operation(initial, element). */
    public static Object foldLeft(Object element, Object initial, Combiner operation) {
        return operation.invoke(initial, element);
    }

    /** foldOut: operation(element, initial). */
    public static Object foldRight(Object element, Object initial, Combiner operation) {
        return operation.invoke(element, initial);
    }
}
