// Stand-in for a renamed class of the Kotlin stdlib: CoroutineContext.Element.
package app.core;

/** A single element of a context, which is also a context holding only itself. */
public interface ContextElement extends ElementContext {
    ElementKey getKey();
}
