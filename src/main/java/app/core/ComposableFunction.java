package app.core;

/**
 * Declares a subtype of UiModifier that adds no methods of its own.
 */
public interface ComposableFunction extends UiModifier {
}
