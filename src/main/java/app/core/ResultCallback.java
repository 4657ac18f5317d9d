/*
 * Callback whose onResult gets a memoizer and continuation and returns a result.
 */
package app.core;

public interface ResultCallback extends CallbackBase
{
	Object onResult(ComposeMemoizer V, ResumableContinuation ContinuationImpl);
}
