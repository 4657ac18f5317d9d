// Stand-in for a renamed class of Tink (tink-android): PrimitiveSet of primitives (with the monitoring annotations).
package app.core;

/** The primitives of a keyset by output prefix, with its annotations. */
public class PrimitiveGroup extends KeysetData {
    /** Same map as entries: output prefix to the entries with that prefix. */
    public final Object primitivesByPrefix = entries;
    public Object annotations = AnnotationSet.EMPTY;
}
