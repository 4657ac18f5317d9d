package app.core;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {

	INSTANCE;
	MainThreadExecutor() { }

	@Override
	public final void execute(Runnable runnable) {
		((MainThreadHandler) MultiTypeHolder.getInstance().target).post(runnable);
	}
}
