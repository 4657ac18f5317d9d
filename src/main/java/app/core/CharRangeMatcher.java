/*
 * Keeps a printable name for a character matcher and checks in its constructor that the given
 * character ranges are consistent.
 */
package app.core;

public abstract class CharRangeMatcher extends CharMatcherBase
{
    public final String name;
    
    public CharRangeMatcher(final String name, final char[] rangeStarts, final char[] rangeEnds) {
        this.name = name;
        // Every start needs a matching end. Each ranges[i] is the span rangeStarts[i] to
        // rangeEnds[i], inclusive.
        Checks.check(rangeStarts.length == rangeEnds.length);
        int next;
        // Ranges must be well-formed, sorted and non-overlapping.
        for (int i = 0; i < rangeStarts.length; i = next) {
            Checks.check(rangeStarts[i] <= rangeEnds[i]);
            next = i + 1;
            if (next < rangeStarts.length) {
                // The comparison is strict, so touching ranges are rejected. An end of 'c'
                // followed by a start of 'c' fails, while 'c' followed by 'd' passes.
                Checks.check(rangeEnds[i] < rangeStarts[next]);
            }
        }
    }
    
    @Override
    public final String toString() {
        return this.name;
    }
}
