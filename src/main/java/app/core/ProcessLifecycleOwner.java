/*
 * A process-wide LifecycleOwner that folds activity resumes into a single lifecycle registry. It
 * counts started and resumed activities and holds runnables for a delayed pause and for
 * initialization.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;

import android.os.Handler;

public final class ProcessLifecycleOwner implements LifecycleOwner
{
	public static final ProcessLifecycleOwner INSTANCE;
	public int startedCount;
	public int resumedCount;
	public Handler handler;
	public boolean isFirstResume;
	public boolean isFirstStart;
	public final androidx.lifecycle.LifecycleRegistry registry;
	public final DispatchRunnable delayedPauseRunnable;
	public final MultiRoleAdapter initializationRunnable;

	static
	{
		INSTANCE = new ProcessLifecycleOwner();
	}

	public ProcessLifecycleOwner()
	{
		this.isFirstResume = true;
		this.isFirstStart = true;
		this.registry = new androidx.lifecycle.LifecycleRegistry(this);
		this.delayedPauseRunnable = new DispatchRunnable(5, this);
		this.initializationRunnable = new MultiRoleAdapter(17, this);
	}

	public final void activityResumed()
	{
		// Only the step from zero to one resumed activity acts. The very first one moves the
		// registry to ON_RESUME, and later ones instead cancel a pending delayed pause, which
		// needs the handler to be set by then.
		if (++this.resumedCount == 1)
		{
			if (this.isFirstResume)
			{
				this.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME);
				this.isFirstResume = false;
			}
			else
			{
				Handler handler = this.handler;
				KotlinChecks.checkNotNull(handler);
				handler.removeCallbacks(this.delayedPauseRunnable);
			}
		}
	}

	@Override
	public final androidx.lifecycle.LifecycleRegistry getLifecycle()
	{
		return this.registry;
	}
}
