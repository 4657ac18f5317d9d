// Stand-in for a renamed runnable of CameraX (camera-core): completes a future when its turn in a queue comes.
package app.core;

/**
 * Kind 3: queued on a ScopedHolder; when it runs, completer is completed with no value.
 */
public final class CompleterCallback implements Runnable {
    public final FutureCompleter completer;
    public final int kind;
    public final Object owner;

    public CompleterCallback(FutureCompleter completer, int kind, Object owner) {
        this.completer = completer;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        this.completer.set(null);
    }
}
