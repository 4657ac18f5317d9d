package app.core;

/**
 * A step queued on the live screen's recorder ({@link ConnectionManager#execute}): it runs on the
 * screen's executor once the recorder has worked through the requests queued before it. Kind 1
 * is queued when the screen pauses and stops feeding frames; it only marks that point.
 */
public class ControlAction implements Runnable {
    public final int kind;

    public ControlAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
