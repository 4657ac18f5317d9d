// Stand-in for a renamed R8-merged class of static helpers (AndroidX CameraX ReadableConfig defaults, firebase-encoders fallback encoders, Kotlin intrinsics, string joins and the app's dialog helpers).
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import java.util.Set;

/**
 * Static helpers that R8 moved into one class. Groups: string joining, the app's message
 * dialogs, executors on the caller's looper, the default methods of the CameraX ReadableConfig
 * interfaces, parameter checks, and the exceptions thrown by fallback encoders.
 */
public class DialogUtils {

    // ----- strings -----

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String joinParts(String first, String second, String third) {
        return first + second + third;
    }

    public static String buildTag(String prefix, String name, String suffix) {
        return prefix + name + suffix;
    }

    public static String buildMessage(String first, String second, String third) {
        return first + second + third;
    }

    public static String formatMessage(String first, String second, String third) {
        return first + second + third;
    }

    /** A builder holding text followed by suffix. */
    public static StringBuilder builderOf(String text, String suffix) {
        StringBuilder builder = new StringBuilder(text);
        builder.append(suffix);
        return builder;
    }

    public static StringBuilder appendTo(String text, String suffix) {
        return builderOf(text, suffix);
    }

    /** The prefix followed by the string resource. */
    public static String appendString(Context context, int resId, CharSequence prefix) {
        return String.valueOf(prefix) + context.getString(resId);
    }

    /** Appends value and suffix to the builder and returns the text. */
    public static String finish(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    // ----- dialogs -----

    /** A dialog builder with a title, a message and one button; the caller shows it. */
    public static AlertDialog.Builder createDialog(Context context, int titleRes, CharSequence message, int buttonRes,
            DialogInterface.OnClickListener onClick) {
        return new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(message)
                .setPositiveButton(buttonRes, onClick);
    }

    public static AlertDialog.Builder createInfoDialog(Context context, int titleRes, CharSequence message, int buttonRes,
            DialogInterface.OnClickListener onClick) {
        return createDialog(context, titleRes, message, buttonRes, onClick);
    }

    public static AlertDialog.Builder showDialog(Context context, int titleRes, CharSequence message, int buttonRes,
            DialogInterface.OnClickListener onClick) {
        return createDialog(context, titleRes, message, buttonRes, onClick);
    }

    // ----- executors -----

    /** An executor on the calling thread's looper (the main looper when it has none); tasks from that thread run at once. */
    public static TaskExecutor createExecutor() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        return new TaskExecutor(looper, true);
    }

    public static TaskExecutor getExecutor() {
        return createExecutor();
    }

    public static TaskExecutor defaultExecutor() {
        return createExecutor();
    }

    public static TaskExecutor mainExecutor() {
        return createExecutor();
    }

    public static TaskExecutor createTaskExecutor() {
        return createExecutor();
    }

    /** The executor the QR login screen posts its callbacks to (CallbackExecutor is another name of TaskExecutor). */
    public static TaskExecutor newCallbackExecutor() {
        return createExecutor();
    }

    // ----- CameraX ReadableConfig defaults: read through the held config -----

    private static Resolution configOf(Object holder) {
        Object config = holder instanceof OptionReader ? ((OptionReader) holder).getConfig()
                : holder instanceof ConfigReader ? ((ConfigReader) holder).getConfig() : holder;
        return (Resolution) config;
    }

    public static Set getPriorities(OptionReader self, OptionKey key) {
        return self.getConfig().getPriorities(key);
    }

    public static Object retrieveOptionWithPriority(OptionReader self, OptionKey key, OptionPriority priority) {
        return self.getConfig().retrieveOptionWithPriority(key, priority);
    }

    public static Set listOptions(OptionReader self) {
        return self.getConfig().listOptions();
    }

    public static OptionPriority getOptionPriority(OptionReader self, OptionKey key) {
        return self.getConfig().getOptionPriority(key);
    }

    public static boolean containsOption(OptionReader self, OptionKey key) {
        return self.getConfig().containsOption(key);
    }

    public static Object retrieveOptionOrDefault(OptionReader self, OptionKey key, Object valueIfMissing) {
        return self.getConfig().retrieveOptionOrDefault(key, valueIfMissing);
    }

    public static Object retrieveOption(OptionReader self, OptionKey key) {
        return self.getConfig().retrieveOption(key);
    }

    public static Set collectKeys(ConfigReader self, OptionKey key) {
        return configOf(self).getPriorities(key);
    }

    public static Object evaluate(ConfigReader self, OptionKey key, OptionPriority priority) {
        return configOf(self).retrieveOptionWithPriority(key, priority);
    }

    public static Set entries(ConfigReader self) {
        return configOf(self).listOptions();
    }

    public static boolean contains(ConfigReader self, OptionKey key) {
        return configOf(self).containsOption(key);
    }

    public static Object getValue(ConfigReader self, OptionKey key) {
        return configOf(self).retrieveOption(key);
    }

    public static OptionPriority resolve(ConfigReader self, OptionKey key) {
        return configOf(self).getOptionPriority(key);
    }

    public static Object replace(ConfigReader self, OptionKey key, Object valueIfMissing) {
        return configOf(self).retrieveOptionOrDefault(key, valueIfMissing);
    }

    /** The interface default for an event nobody overrides: nothing happens. */
    public static void dispatchEvent(Object owner, Object event) {
    }

    // ----- parameter checks (enum parameters passed as ordinals, 0 meaning null) -----

    private static void checkOrdinal(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: method , parameter " + name);
        }
    }

    public static void checkEnumNotNull(int value, String name) {
        checkOrdinal(value, name);
    }

    public static void checkEnumValue(int value, String name) {
        checkOrdinal(value, name);
    }

    public static void checkEnumParameter(int value, String name) {
        checkOrdinal(value, name);
    }

    public static void checkValueNotNull(int value, String name) {
        checkOrdinal(value, name);
    }

    public static void requireValue(int value, String name) {
        checkOrdinal(value, name);
    }

    public static void requireValid(int value, String name) {
        checkOrdinal(value, name);
    }

    /** WorkManager's NetworkType name for its ordinal plus one. */
    public static String networkTypeName(int type) {
        switch (type) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                return "null";
        }
    }

    // ----- exceptions thrown by fallback encoders and unsupported paths -----

    /** The exception of an encoder fallback: no encoder exists for the object's type. */
    private static RuntimeException noEncoder(Object value) {
        String type = value == null ? "null" : value.getClass().getCanonicalName();
        return new IllegalStateException("Couldn't find encoder for type " + type);
    }

    public static RuntimeException q(Object value) {
        return noEncoder(value);
    }

    public static RuntimeException toException(Object value) {
        return noEncoder(value);
    }

    public static RuntimeException toThrowable(Object value) {
        return noEncoder(value);
    }

    public static RuntimeException newException(Object value) {
        return noEncoder(value);
    }

    public static RuntimeException newError(Object value) {
        return noEncoder(value);
    }

    public static RuntimeException createException(Object value) {
        return noEncoder(value);
    }

    public static RuntimeException create(Object value) {
        return noEncoder(value);
    }

    public static RuntimeException unsupported(Object value) {
        return noEncoder(value);
    }

    public static RuntimeException unsupportedOperation(Object value) {
        return noEncoder(value);
    }

    public static RuntimeException illegalValue(Object value) {
        return noEncoder(value);
    }

    public static RuntimeException asThrowable(Object value) {
        return noEncoder(value);
    }

    public static RuntimeException unexpected(Object value) {
        return noEncoder(value);
    }

    public static RuntimeException unchecked(Object value) {
        return noEncoder(value);
    }

    /** The throwable itself when unchecked, otherwise wrapped; Errors are thrown directly. */
    public static RuntimeException rethrow(Object throwable) {
        if (throwable instanceof RuntimeException) {
            return (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        if (throwable instanceof Throwable) {
            return new RuntimeException((Throwable) throwable);
        }
        return noEncoder(throwable);
    }

    public static RuntimeException asError(Object throwable) {
        return rethrow(throwable);
    }
}
