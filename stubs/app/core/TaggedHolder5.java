// Stand-in for a renamed class merged by the shrinker from small ML Kit (common) metric builders.
package app.core;

/**
 * A holder whose meaning depends on kind. Kind 17 builds a metric count entry: the number of
 * samples, the metric key (target) and their HistogramSummary. It is handed on where request
 * parameters are expected, so it extends RequestParams.
 */
public final class TaggedHolder5 extends RequestParams {
    public final int kind;
    public int count;
    public Object target;
    public Object summary;

    public TaggedHolder5(int kind, boolean unused) {
        this.kind = kind;
    }
}
