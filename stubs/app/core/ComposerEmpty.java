// Stand-in for a renamed class of Compose runtime given two roles by the renamer: Composer.Companion.Empty
// (the marker of a slot with no value yet) and the SlotTable a SlotReader reads (slots, gap, reader count).
package app.core;

/**
 * Empty (also VALUE and INSTANCE) marks a slot that holds no remembered value yet. An instance
 * made with a slot array is a slot table: its slots, the gap (start and length) and how many
 * readers have it open.
 */
public final class ComposerEmpty {
    public static final ComposerEmpty Empty = new ComposerEmpty(new Object[0]);
    public static final ComposerEmpty VALUE = Empty;
    public static final ComposerEmpty INSTANCE = Empty;

    public Object[] slots;
    public int gapStart;
    public int gapLength;
    public int readers;

    /** A slot table over the slots, with the gap at the end. */
    public ComposerEmpty(Object[] slots) {
        this.slots = slots;
        this.gapStart = slots.length;
        this.gapLength = 0;
    }

    @Override
    public String toString() {
        return this == Empty ? "Empty" : "SlotTable(" + slots.length + " slots)";
    }
}
