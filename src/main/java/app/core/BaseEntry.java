/*
 * Abstract subclass of EntryBase that declares no members of its own.
 */
package app.core;

public abstract class BaseEntry extends EntryBase {
}
