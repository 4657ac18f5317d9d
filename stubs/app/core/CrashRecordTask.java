// Stand-in for a renamed task of the bundled Firebase Crashlytics: records an uncaught exception on its worker.
package app.core;

/** Writes the fatal event (time, throwable, thread) through the crash handler with the current settings. */
public final class CrashRecordTask implements Runnable {
    public final CrashHandler handler;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;
    public final ConfigHolder settings;

    public CrashRecordTask(CrashHandler handler, long timestamp, Throwable throwable, Thread thread, ConfigHolder settings) {
        this.handler = handler;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public void run() {
        handler.writeFatal(timestamp, throwable, thread, settings);
    }
}
