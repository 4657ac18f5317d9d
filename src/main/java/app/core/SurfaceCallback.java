package app.core;

/**
 * Small callbacks that R8 merged into one class; {@link #kind} picks the role:
 * <ul>
 *   <li>1: the answer handler of the cloud settings request of the cloud settings screen:
 *   {@link #target} is the screen, {@link #context} its context and {@link #view} the status text
 *   that shows the Drive account;</li>
 *   <li>3: a store-and-schedule step of the event transport, run inside the store's critical
 *   section;</li>
 *   <li>other kinds: a pending surface request that is run once when its surface goes away.</li>
 * </ul>
 */
public class SurfaceCallback {
    public final int kind;
    public final Object target;
    public final Object context;
    public final Object view;
    /** Set once {@link #execute()} ran. */
    public boolean executed;

    public SurfaceCallback(Object target, Object context, Object view, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.view = view;
    }

    /** Runs the step once; later calls do nothing. A Runnable target is run. */
    public Object execute() {
        if (this.executed) {
            return null;
        }
        this.executed = true;
        if (this.target instanceof Runnable) {
            ((Runnable) this.target).run();
        }
        return null;
    }
}
