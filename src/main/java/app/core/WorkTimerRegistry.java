package app.core;

import java.util.Objects;

import java.util.HashMap;

/** Keeps the timers of scheduled work and the entries registered with them. */
public final class WorkTimerRegistry {

	static {
		Logger3.tag("WorkTimer");
	}

	public final TaskScheduler scheduler;
	public final Object lock;
	public final HashMap timers;
	public final HashMap scheduled;

	public WorkTimerRegistry(TaskScheduler scheduler) {
		timers = new HashMap();
		scheduled = new HashMap();
		lock = new Object();
		this.scheduler = scheduler;
	}

	/**
	 * Cancels work
	 *
	 * @param id The id of the work to be canceled
	 */
	public final void cancelWork(SessionInfo id) {
		// Both maps change under lock, so timers and scheduled stay in step.
		synchronized (lock) {
			RemoveTask removeTask = (RemoveTask) timers.remove(id);
			// Only ids that had a timer are removed from scheduled; an unknown id changes nothing.
			if (removeTask != null) {
				Logger3 logger = Logger3.get();
				Objects.toString(id);
				logger.getClass();
				(scheduled).remove(id);
			}
		}
	}
}
