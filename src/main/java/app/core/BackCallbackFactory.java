/*
 * A single shared factory that wraps four back-gesture handlers, for start, progress, invoke and
 * cancel, into one platform OnBackInvokedCallback. Callers reach it through INSTANCE, and it keeps
 * no fields of its own.
 */
package app.core;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory
{
	public static final BackCallbackFactory INSTANCE;

	static
	{
		INSTANCE = new BackCallbackFactory();
	}

	public final OnBackInvokedCallback createBackCallback(ComposeSource onBackStarted, ComposeSource onBackProgressed, Callback2 onBackInvoked, Callback2 onBackCancelled)
	{
		KotlinChecks.checkParameterNotNull(onBackStarted, "onBackStarted");
		KotlinChecks.checkParameterNotNull(onBackProgressed, "onBackProgressed");
		KotlinChecks.checkParameterNotNull(onBackInvoked, "onBackInvoked");
		KotlinChecks.checkParameterNotNull(onBackCancelled, "onBackCancelled");
		return new BackInvokedCallbackImpl(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
	}
}
