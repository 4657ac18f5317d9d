/*
 * Declares an abstract class with no members, so subclasses gain nothing from it beyond their
 * shared supertype.
 */
package app.core;

public abstract class ModelBase {
}
