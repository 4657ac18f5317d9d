// Stand-in for a renamed value holder of the bundled Compose runtime: a base value with a start and an end offset, read by OffsetValue.
package app.core;

/** A base value with the offsets of its start and its end. */
public class OffsetSource {
    public float base;
    public float startOffset;
    public float endOffset;
}
