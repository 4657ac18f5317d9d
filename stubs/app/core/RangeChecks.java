// Stand-in for a renamed static helper of the bundled Guava (Preconditions index checks).
package app.core;

public final class RangeChecks {

    private RangeChecks() {
    }

    /** The message of a bad element index. */
    public static String formatIndexError(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must be less than size (" + size + ")";
    }

    /** Throws IndexOutOfBoundsException unless 0 <= start <= end <= size. */
    public static void checkSubListRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            if (start < 0 || start > size) {
                message = start < 0 ? "start index (" + start + ") must not be negative"
                        : "start index (" + start + ") must not be greater than size (" + size + ")";
            } else if (end < 0 || end > size) {
                message = end < 0 ? "end index (" + end + ") must not be negative"
                        : "end index (" + end + ") must not be greater than size (" + size + ")";
            } else {
                message = "end index (" + end + ") must not be less than start index (" + start + ")";
            }
            throw new IndexOutOfBoundsException(message);
        }
    }
}
