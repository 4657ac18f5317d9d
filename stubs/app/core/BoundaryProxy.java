// Stand-in for a renamed class of AndroidX WebKit (org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass).
package app.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Turns the WebView's invocation handlers into support-library interfaces. */
public final class BoundaryProxy {

    private BoundaryProxy() {
    }

    /** A proxy of the interface that forwards to the handler, or null for a null handler. */
    public static Object cast(Class<?> boundaryInterface, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(BoundaryProxy.class.getClassLoader(), new Class<?>[] {boundaryInterface}, handler);
    }
}
