/*
 * Keeps the name, signature and parameter types of a reflective method and starts its lookup on
 * the dispatcher's executor while constructing. cachedMethod is volatile so a value written on
 * another thread is seen, and ready is a one-count latch waiters can block on.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public final class LazyMethodLookup {
    public final String methodName;
    public volatile Method cachedMethod = null;
    public final Class[] parameterTypes;
    public final String signature;
    public final CountDownLatch ready = new CountDownLatch(1);
    public final RequestConfig2 dispatcher;

    public LazyMethodLookup(RequestConfig2 dispatcher, String methodName, String signature, Class... parameterTypes) {
        this.dispatcher = dispatcher;
        this.methodName = methodName;
        this.signature = signature;
        this.parameterTypes = parameterTypes;
        // Submitted last, after every field is assigned, because the task receives this instance.
        dispatcher.executor.submit(new LookupTask(3, this));
    }
}
