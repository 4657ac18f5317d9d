// Stand-in for a renamed class of the Kotlin stdlib: CoroutineContext (keyed by ElementKey).
package app.core;

/** A set of context elements keyed by ElementKey. */
public interface ElementContext {
    ContextElement get(ElementKey key);

    Object fold(Object initial, BinaryOperation operation);

    ElementContext minusKey(ElementKey key);

    ElementContext plus(ElementContext context);
}
