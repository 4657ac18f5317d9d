/*
 * Abstract Element implementation that carries only a mutable int index for subclasses to set and
 * read.
 */
package app.core;

public abstract class IndexedBase implements Element {
    public int index;
}
