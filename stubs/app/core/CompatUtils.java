// Stand-in for a renamed R8-merged static helper: a string outline and the ordinal helper of R8-unboxed enums
// (the protobuf method number of a generated message).
package app.core;

public final class CompatUtils {

    private CompatUtils() {
    }

    public static String concat(StringBuilder sb, String middle, String suffix) {
        sb.append(middle);
        sb.append(suffix);
        return sb.toString();
    }

    /** The ordinal of an unboxed enum value (values start at 1; 0 stands for null). */
    public static int methodIndex(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
