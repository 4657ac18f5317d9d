/*
 * Offset mapping whose forward direction adds 4000 and whose backward direction returns the offset
 * unchanged.
 */
package app.core;

public final class PrefixedOffsetMapping extends LU0 {

    public PrefixedOffsetMapping(CharSequence htmlString) {
        super(htmlString);
    }

    @Override
    public final int b(int originalOffset) {
        // Example: 10 gives 4010 if X.length() exceeds 4010, and -1 otherwise.
        int i = originalOffset + 4000;
        if (i < this.X.length()) {
            return i;
        }
        return -1;
    }

    @Override
    public final int a(int transformedOffset) {
        return transformedOffset;
    }
}
