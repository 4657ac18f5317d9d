// Stand-in for a renamed static helper of AppCompat (AppCompatTextViewAutoSizeHelper.invokeAndReturnWithDefault):
// calls a no-argument method by name and falls back to a default.
package app.core;

import java.lang.reflect.Method;

public final class TextLayoutReflection {

    private TextLayoutReflection() {
    }

    /** The result of target.methodName(), or defaultValue when the method is missing or fails. */
    public static Object invokeOrDefault(Object target, String methodName, Object defaultValue) {
        try {
            Method method = null;
            for (Class<?> type = target.getClass(); type != null && method == null; type = type.getSuperclass()) {
                try {
                    method = type.getDeclaredMethod(methodName);
                } catch (NoSuchMethodException ignored) {
                    // look in the superclass
                }
            }
            if (method == null) {
                return defaultValue;
            }
            method.setAccessible(true);
            return method.invoke(target);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
