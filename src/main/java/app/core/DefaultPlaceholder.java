/*
 * Concrete PlaceholderBase that adds no members of its own.
 */
package app.core;

public final class DefaultPlaceholder extends PlaceholderBase {
}
