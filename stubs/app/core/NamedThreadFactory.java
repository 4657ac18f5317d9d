// Stand-in for a renamed class of AndroidX emoji2: ConcurrencyHelpers' background thread factory.
package app.core;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads with the given name that run at background priority.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                runnable.run();
            }
        }, this.name);
        thread.setPriority(Thread.MIN_PRIORITY + 4);
        return thread;
    }
}
