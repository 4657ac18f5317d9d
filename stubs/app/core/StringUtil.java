// Stand-in for a renamed R8-merged static helper: string outlines of several libraries, the ordinal helper of
// R8-unboxed enums, a Kotlin data-class hash step, CameraX's Config.mergeConfigs, and the app's info dialog.
package app.core;

/** DialogUtils2's helpers (the same R8 outlines) under the names this copy adds. */
public final class StringUtil extends DialogUtils2 {

    private StringUtil() {
    }

    // ---- ordinal of an unboxed enum value (values start at 1; 0 stands for null) ----

    public static int classify(int value) {
        return ordinal(value);
    }

    // ---- string outlines ----

    public static StringBuilder newBuilder(String first, String second, String third) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        return sb;
    }

    public static String append(StringBuilder sb, String first, String second) {
        return buildString(sb, first, second);
    }

    /** prefix + code + suffix. */
    public static String wrap(int code, String prefix, String suffix) {
        return wrapCode(code, prefix, suffix);
    }

    /** One step of a data-class hash: (hash + bits of value) * multiplier. */
    public static int hashWithFloat(int hash, float value, int multiplier) {
        return (hash + Float.floatToIntBits(value)) * multiplier;
    }

    // ---- CameraX ----

    /**
     * Config.mergeConfigs: the options of base overridden by those of extended, each option kept
     * with extended's priority. Null configs count as empty.
     */
    public static Resolution merge(Resolution extended, Resolution base) {
        if (extended == null && base == null) {
            return OptionsFactory.emptyBundle();
        }
        MutableOptions merged = base != null ? MutableOptions.from(base) : MutableOptions.create();
        if (extended != null) {
            for (Object key : extended.listOptions()) {
                OptionKey optionKey = (OptionKey) key;
                merged.insertOption(optionKey, extended.getOptionPriority(optionKey), extended.retrieveOption(optionKey));
            }
        }
        return OptionsFactory.from(merged);
    }
}
