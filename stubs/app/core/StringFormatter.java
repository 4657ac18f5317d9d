// Stand-in for R8-merged static helpers of bundled libraries (string-builder outlines, firebase-encoders field-descriptor properties, protobuf method codes, a Play services binder read).
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;

/** Static helpers: message concatenation, descriptor property maps, protobuf method codes. */
public final class StringFormatter {

    private static final String OBJECT_WRAPPER = "com.google.android.gms.dynamic.IObjectWrapper";

    private StringFormatter() {
    }

    // ---- string-builder outlines ----

    /** Concatenates the parts in order. */
    public static String format(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** {@code prefix + first + separator + second}. */
    public static String format(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    /** {@code prefix + value}. */
    public static String format(int value, String prefix) {
        return prefix + value;
    }

    /** {@code prefix + value}. */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** Concatenates the parts in order. */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** {@code prefix + value}. */
    public static String p(int value, String prefix) {
        return prefix + value;
    }

    /** {@code prefix + value}. */
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    /** {@code prefix + value}. */
    public static String appendTo(int value, String prefix) {
        return prefix + value;
    }

    // ---- protobuf ----

    /** Turns a 1-based method-to-invoke code into the 0-based index the switch expects. */
    public static int methodCode(int method) {
        if (method == 0) {
            throw null;
        }
        return method - 1;
    }

    // ---- Play services binder ----

    /** Reads a strong binder from a reply parcel, recycles it and wraps the binder as an object wrapper. */
    public static RemoteServiceInterface2 readRemote(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(OBJECT_WRAPPER);
        if (local instanceof RemoteServiceInterface2) {
            return (RemoteServiceInterface2) local;
        }
        return () -> binder;
    }

    // ---- field-descriptor properties: annotation type -> annotation value ----

    private static Map<Class<?>, Object> property(Class<?> type, Object value) {
        return Collections.singletonMap(type, value);
    }

    private static Map.Entry<Integer, Object> tagged(Object inner, int tag) {
        return new AbstractMap.SimpleImmutableEntry<>(tag, inner);
    }

    public static Object annotate(Class<?> type, Object value) {
        return property(type, value);
    }

    public static Object bind(Class<?> type, Object value) {
        return property(type, value);
    }

    public static Object create(Class<?> type, Object value) {
        return property(type, value);
    }

    public static Object describe(Class<?> type, Object value) {
        return property(type, value);
    }

    public static Object entry(Class<?> type, Object value) {
        return property(type, value);
    }

    public static Object entryOf(Class<?> type, Object value) {
        return property(type, value);
    }

    public static Object forType(Class<?> type, Object value) {
        return property(type, value);
    }

    public static Object format(Class<?> type, Object value) {
        return property(type, value);
    }

    public static Object keyed(Class<?> type, Object value) {
        return property(type, value);
    }

    public static Object link(Class<?> type, Object value) {
        return property(type, value);
    }

    public static Object of(Class<?> type, Object value) {
        return property(type, value);
    }

    public static Object pair(Class<?> type, Object value) {
        return property(type, value);
    }

    public static Object r(Class<?> type, Object value) {
        return property(type, value);
    }

    public static Object wrap(Class<?> type, Object value) {
        return property(type, value);
    }

    /** Pairs a property set with the field tag that follows it. */
    public static Object limit(Object inner, int tag) {
        return tagged(inner, tag);
    }

    public static Object step(Object inner, int tag) {
        return tagged(inner, tag);
    }

    public static Object v(Object inner, int tag) {
        return tagged(inner, tag);
    }

    public static Object withIndex(Object inner, int tag) {
        return tagged(inner, tag);
    }

    public static Object withTag(Object inner, int tag) {
        return tagged(inner, tag);
    }

    public static Object withValue(Object inner, int tag) {
        return tagged(inner, tag);
    }
}
