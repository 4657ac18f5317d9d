/*
 * Groups a listener map, a cleanup runnable and an executor in fields that are never reassigned.
 * The map is stored as passed, not copied.
 */
package app.core;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class TaskRegistration
{
	public final HashMap listeners;
	public final Runnable cleanup;
	public final Executor executor;

	public TaskRegistration(HashMap listeners, Runnable cleanup, Executor executor)
	{
		this.listeners = listeners;
		this.cleanup = cleanup;
		this.executor = executor;
	}
}
