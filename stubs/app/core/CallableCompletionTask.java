// Stand-in for a renamed runnable of a bundled Play services/ML Kit library: runs a callable and completes a
// TaskCompletionSource (ResultCallback2) with its value or its exception.
package app.core;

import java.util.concurrent.Callable;

public final class CallableCompletionTask implements Runnable {
    public final Callable callable;
    public final int kind;
    public final ResultCallback2 source;

    public CallableCompletionTask(Callable callable, int kind, ResultCallback2 source) {
        this.callable = callable;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            this.source.setResult(this.callable.call());
        } catch (Exception e) {
            this.source.setException(e);
        } catch (Throwable t) {
            this.source.setException(new RuntimeException(t));
        }
    }
}
