/*
 * Static holder for an SDK 27 check evaluated once at class load, a cached Method and a flag.
 */
package app.core;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCache {

    public static final boolean isSdkAtLeast27 = (Build.VERSION.SDK_INT >= 27);
    public static Method cachedMethod;
    public static boolean isInitialized;
}
