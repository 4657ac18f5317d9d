package app.core;

/** A unit of work posted to an executor. */
public abstract class BaseTask implements Runnable {
    @Override
    public abstract void run();
}
