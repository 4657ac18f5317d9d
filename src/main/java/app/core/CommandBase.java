package app.core;

/**
 * A command that runs once its trigger arrives (for example when a queued log write finished).
 * Subclasses put their work in {@link #execute()} or in {@link #run()}; {@link #execute()} runs it.
 */
public abstract class CommandBase implements Runnable {
    /** Runs the command. */
    public void execute() {
        run();
    }

    /** The work of the command; does nothing unless a subclass overrides it. */
    @Override
    public void run() {
    }
}
