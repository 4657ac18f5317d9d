// Stand-in for a renamed class of Compose foundation: text.selection.Selectable.
package app.core;

/** A piece of text that can be selected. */
public interface Selectable {
    /** Removes this selectable's part of the selection. */
    void clear();
}
