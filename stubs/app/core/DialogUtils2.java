// Stand-in for a renamed R8-merged static helper: string builders of several libraries (R8 outlines), the
// ordinal helper of R8-unboxed enums, an annotation-map helper of firebase-encoders, and the app's info dialog.
package app.core;

import android.app.AlertDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DialogUtils2 {

    DialogUtils2() {
    }

    // ---- ordinal of an unboxed enum value (values start at 1; 0 stands for null) ----

    private static int unboxedOrdinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    public static int ordinal(int value) {
        return unboxedOrdinal(value);
    }

    public static int ordinalOf(int value) {
        return unboxedOrdinal(value);
    }

    public static int toOrdinal(int value) {
        return unboxedOrdinal(value);
    }

    public static int toIndex(int value) {
        return unboxedOrdinal(value);
    }

    public static int methodOrdinal(int value) {
        return unboxedOrdinal(value);
    }

    public static int methodIndex(int value) {
        return unboxedOrdinal(value);
    }

    public static int getMethodToInvoke(int value) {
        return unboxedOrdinal(value);
    }

    public static int dispatchCase(int value) {
        return unboxedOrdinal(value);
    }

    public static int switchIndex(int value) {
        return unboxedOrdinal(value);
    }

    public static int step(int value) {
        return unboxedOrdinal(value);
    }

    // ---- string outlines ----

    private static StringBuilder join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    public static String concat(String... parts) {
        return join((Object[]) parts).toString();
    }

    public static String plus(String first, String second) {
        return first + second;
    }

    public static StringBuilder wrap(String text) {
        return new StringBuilder(String.valueOf(text));
    }

    public static StringBuilder builderOf(Object... parts) {
        return join(parts);
    }

    public static StringBuilder newBuilder(Object... parts) {
        return join(parts);
    }

    public static StringBuilder start(Object... parts) {
        return join(parts);
    }

    public static StringBuilder labeledBuilder(Object... parts) {
        return join(parts);
    }

    /** prefix + first + middle + second. */
    public static String labeled(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    /** prefix + index + middle + size. */
    public static String buildMessage(int index, int size, String prefix, String middle) {
        return prefix + index + middle + size;
    }

    /** prefix + code + suffix. */
    public static String describe(int code, String prefix, String suffix) {
        return prefix + code + suffix;
    }

    public static String wrapCode(int code, String prefix, String suffix) {
        return prefix + code + suffix;
    }

    public static String buildString(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendAll(StringBuilder sb, String separator, String last) {
        sb.append(separator);
        sb.append(last);
        return sb.toString();
    }

    // ---- firebase-encoders field properties ----

    /** A map holding the one annotation under its annotation type. */
    public static HashMap createMap(Class annotationType, Object annotation) {
        HashMap map = new HashMap();
        map.put(annotationType, annotation);
        return map;
    }

    public static Map wrap(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    // ---- app ----

    /** Shows a help dialog with the icon, title and message resources and an OK button. */
    public static void showInfoDialog(AlertDialog.Builder builder, int iconRes, int titleRes, int messageRes) {
        builder.setIcon(iconRes)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
