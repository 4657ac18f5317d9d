/*
 * A stats listener that writes session and crash counts into a BundleHolder's bundle, plus a
 * did_reset marker when the flag state reports a reset; onSuccess does nothing.
 */
package app.core;

import android.os.Bundle;

public final class CrashStatsReporter implements StatsListener
{
	public final int sessionCount;
	public final int crashCount;

	public CrashStatsReporter(int sessionCount, int crashCount)
	{
		this.sessionCount = sessionCount;
		this.crashCount = crashCount;
	}

	@Override
	public final void onSuccess(Object sessionId)
	{
	}

	@Override
	public final void writeStats(Object target)
	{
		Bundle bundle = ((BundleHolder)target).bundle;
		int sessions = this.sessionCount;
		// A count of -1 in either field stops the whole write, so neither count nor did_reset
		// reaches the bundle.
		if (sessions == -1)
			return;
		int crashes = this.crashCount;
		if (crashes == -1)
			return;
		bundle.putInt("sessions_without_flags", sessions);
		bundle.putInt("crashes_without_flags", crashes);
		FlagState flags = FlagState.INSTANCE;
		if (FlagConfig.instance.state.reset)
			bundle.putBoolean("did_reset", true);
	}
}
