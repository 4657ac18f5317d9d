/*
 * An IllegalStateException subtype with no declared constructor, so it carries no message.
 */
package app.core;

public final class StateException extends IllegalStateException {
}
