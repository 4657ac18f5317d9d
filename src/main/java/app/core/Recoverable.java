/*
 * A Payload subtype that adds no members of its own.
 */
package app.core;

public interface Recoverable extends Payload {}
