/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) by reflection once at
 * class load and exposes it; the field stays null if the lookup throws.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class SchedulerCompat {
    public static final Method setRemoveOnCancelPolicyMethod;

    static {
        Method method = null;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", new Class<?>[]{Boolean.TYPE});
        } catch (Throwable ignored) {
        }
        setRemoveOnCancelPolicyMethod = method;
    }
}
