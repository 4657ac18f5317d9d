// Stand-in for a renamed class of the ads SDK (play-services-ads): the base of its device-signal tasks, which call
// a method found by reflection and store the result in the signal message builder.
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * One signal task. The class and method names it is given are stored encoded by the ads SDK and
 * are not decoded here, so the lookup finds no method and the task records nothing.
 */
public abstract class SettingsBaseTask implements Callable {
    public final RequestConfig2 request;
    public final RequestConfig config;
    public final String className;
    public final String methodName;
    public final TaskListener listener;
    public final int tag;
    public final int code;
    /** The signal message builder the result goes into. */
    public Builder builder;
    /** The method found for className/methodName; null when it cannot be found. */
    public Method settingsMethod;
    public Method method;

    public SettingsBaseTask(RequestConfig2 request, String className, String methodName, TaskListener listener,
            int tag, int code) {
        this.request = request;
        this.config = null;
        this.className = className;
        this.methodName = methodName;
        this.listener = listener;
        this.tag = tag;
        this.code = code;
    }

    public SettingsBaseTask(RequestConfig config, String className, String methodName, TaskListener listener,
            int tag, int code) {
        this.request = null;
        this.config = config;
        this.className = className;
        this.methodName = methodName;
        this.listener = listener;
        this.tag = tag;
        this.code = code;
    }

    /** Looks the method up by the names as given; an unknown class or method leaves it null. */
    private Method lookup() {
        try {
            Class<?> type = Class.forName(this.className, true, SettingsBaseTask.class.getClassLoader());
            for (Method m : type.getDeclaredMethods()) {
                if (m.getName().equals(this.methodName)) {
                    m.setAccessible(true);
                    return m;
                }
            }
        } catch (ClassNotFoundException | RuntimeException | LinkageError e) {
            // Not found: the task records nothing.
        }
        return null;
    }

    /** Finds the method and, when there is one, runs onStart. */
    public void execute() {
        Method found = lookup();
        this.settingsMethod = found;
        this.method = found;
        if (found == null) {
            return;
        }
        try {
            onStart();
        } catch (IllegalAccessException | InvocationTargetException e) {
            // A failed call leaves the signal unset.
        }
    }

    /** Calls the method and stores its result; by default through applyValue. */
    public void onStart() throws IllegalAccessException, InvocationTargetException {
        applyValue();
    }

    public void applyValue() throws IllegalAccessException, InvocationTargetException {
    }

    @Override
    public Object call() {
        execute();
        return null;
    }
}
