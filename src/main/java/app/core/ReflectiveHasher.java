/*
 * Walks a chain of reflective calls that starts at a Context. Two no-argument calls on the context
 * yield a target object and a name, then lookup calls a (String, int) method on that target,
 * passing the name and an int that depends on the SDK level. On SDK 28 and later, a holder object
 * reached from the result chooses one of two getters by a boolean flag; on earlier levels, a field
 * holds the entries array directly. Each entry's byte array is digested, and every byte of each
 * digest is formatted into one segment.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/** Reads byte arrays by reflection from objects reached through the context and
 *  joins the formatted digest of each one with '|'. Any reflective failure
 *  yields an empty string. */
public abstract class ReflectiveHasher {

    public static String computeDeviceHash(Context context) {
        // If this call fails the value stays null, which later skips the whole lookup and makes
        // the result empty.
        Object contextValue = null;
        try {
            Method method = context.getClass().getMethod(StringDecoder.decode(new byte[]{}));
            contextValue = method.invoke(context);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException
                | NullPointerException e) {
        }

        String contextName = null;
        try {
            Method method = context.getClass().getMethod(StringDecoder.decode(new byte[]{}));
            contextName = (String) method.invoke(context);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException
                | NullPointerException e) {
        }

        Object[] entries = null;
        // Both values are needed; if either reflective call failed, entries stays null and the
        // method returns an empty string.
        if (contextValue != null && contextName != null) {
            // Any of the listed reflective exceptions, or a null met along the way such as a null
            // flag being unboxed, leaves entries null.
            try {
                // Both the int passed to lookup and the path to the entries differ by platform
                // level, and 28 is the dividing level.
                if (Build.VERSION.SDK_INT >= 28) {
                    Object info = lookup(contextValue, contextName, 134217728);
                    if (info != null) {
                        Field field = info.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}));
                        Object holder = field.get(info);
                        if (holder != null) {
                            Class<?> holderClass = holder.getClass();
                            Method check = holderClass.getMethod(StringDecoder.decode(new byte[]{}));
                            boolean flag = (Boolean) check.invoke(holder);
                            // The flag selects which of two getters supplies the entries.
                            Method getter;
                            if (flag) {
                                getter = holderClass.getMethod(StringDecoder.decode(new byte[]{}));
                            } else {
                                getter = holderClass.getMethod(StringDecoder.decode(new byte[]{}));
                            }
                            entries = (Object[]) getter.invoke(holder);
                        }
                    }
                } else {
                    Object info = lookup(contextValue, contextName, 64);
                    if (info != null) {
                        Field field = info.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}));
                        entries = (Object[]) field.get(info);
                    }
                }
            } catch (NoSuchFieldException | NoSuchMethodException | IllegalAccessException
                    | InvocationTargetException | NullPointerException e) {
            }
        }

        if (entries != null) {
            ArrayList<byte[]> blobs = new ArrayList<>();
            // An entry whose call fails or returns null is skipped, so the output can have fewer
            // segments than there are entries.
            for (Object entry : entries) {
                Class<?> entryClass = entry.getClass();
                byte[] bytes = null;
                try {
                    Method method = entryClass.getMethod(StringDecoder.decode(new byte[]{}));
                    bytes = (byte[]) method.invoke(entry);
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException
                        | NullPointerException e) {
                }
                if (bytes != null) {
                    blobs.add(bytes);
                }
            }

            String output = "";
            try {
                StringBuilder builder = new StringBuilder();
                for (byte[] bytes : blobs) {
                    // A new digest instance is made for each blob; if the algorithm is
                    // unavailable, the catch leaves output empty even when earlier segments were
                    // built.
                    MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}));
                    md.update(bytes);
                    byte[] digested = md.digest();

                    StringBuilder digestSegment = new StringBuilder();
                    for (byte value : digested) {
                        // Each digest byte is boxed and formatted on its own, and the pieces are
                        // joined into one segment per blob.
                        digestSegment.append(String.format("", Byte.valueOf(value)));
                    }
                    builder.append(digestSegment);
                    builder.append("|");
                }
                if (builder.length() > 0) {
                    // Drops the '|' left after the last segment, so three blobs give A|B|C; with
                    // no blobs the builder stays empty and the result is an empty string.
                    builder.setLength(builder.length() - 1);
                }
                output = builder.toString();
            } catch (NoSuchAlgorithmException e) {
            }
            return output;
        }
        return "";
    }

    /** Invokes a (String, int) method on the target by reflection; null on any failure. */
    public static Object lookup(Object target, String name, int flags) {
        // target must be non-null, because getClass runs before the try; computeDeviceHash calls
        // this only with a non-null value.
        Class<?> targetClass = target.getClass();
        try {
            Method method = targetClass.getMethod(StringDecoder.decode(new byte[]{}),
                    String.class, int.class);
            return method.invoke(target, name, flags);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException
                | NullPointerException e) {
            return null;
        }
    }
}
