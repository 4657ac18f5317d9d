/*
 * Static helpers: newFuture links a FutureCompleter with a ResultFuture and lets a SurfaceProvider
 * attach to the completer, and mapEquals compares a map with any object by entry set.
 */
package app.core;

import java.util.Map;

public abstract class ValueFactory {
    public static ResultFuture newFuture(SurfaceProvider surfaceProvider) {
        FutureCompleter completer = new FutureCompleter();
        completer.pendingResult = new PendingResult();
        ResultFuture resultFuture = new ResultFuture(completer);
        completer.future = resultFuture;
        completer.tag = surfaceProvider.getClass();
        try {
            // The tag defaults to the provider's class and is replaced only by a non-null attach
            // result; an exception from attach fails the returned future instead of propagating.
            Object tag = surfaceProvider.attach(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            resultFuture.delegate.setException(e);
        }
        return resultFuture;
    }

    public static boolean mapEquals(Map map, Object obj) {
        if (map == obj) {
            return true;
        }
        if (obj instanceof Map) {
            return map.entrySet().equals(((Map) obj).entrySet());
        }
        return false;
    }
}
