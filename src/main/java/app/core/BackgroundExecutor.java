package app.core;

import java.util.concurrent.Executor;

/** Executor for work that must stay off the main thread (log writes, request timeouts). */
public interface BackgroundExecutor extends Executor {
}
