/*
 * Adapts FutureListener outcomes onto a FutureCompleter. Mode 0 handles list results: a success
 * completes with a fresh ArrayList copy, a TimeoutException fails the completer, and any other
 * failure completes with an empty list. Every other mode passes both outcomes straight through,
 * and a Throwable thrown while completing is routed to fail.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

public final class ResultCallback6 implements FutureListener {
    public final int mode;
    public final FutureCompleter callback;

    public ResultCallback6(FutureCompleter completer, int mode) {
        this.mode = mode;
        this.callback = completer;
    }

    @Override
    public final void onFailure(Throwable error) {
        switch (this.mode) {
            case 0:
                boolean timedOut = error instanceof TimeoutException;
                FutureCompleter completer = this.callback;
                if (timedOut) {
                    completer.fail(error);
                    return;
                } else {
                    // Non-timeout errors are absorbed, so callers see an empty result instead of a
                    // failure. The list returned by Collections.emptyList cannot be modified.
                    completer.complete(Collections.emptyList());
                    return;
                }
            default:
                this.callback.fail(error);
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.mode) {
            case 0:
                List list = (List) result;
                // A null list throws NullPointerException here, before the copy is made, so the
                // completer gets its own list separate from the producer's.
                list.getClass();
                ArrayList arrayList = new ArrayList(list);
                this.callback.complete(arrayList);
                return;
            default:
                FutureCompleter completer = this.callback;
                try {
                    completer.complete(result);
                    return;
                } catch (Throwable e) {
                    completer.fail(e);
                    return;
                }
        }
    }
}
