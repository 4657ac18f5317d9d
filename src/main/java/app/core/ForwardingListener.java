/*
 * Adapts IndexedEventListener to a ResumeTask by passing every event and its index straight to the
 * delegate's handle method.
 */
package app.core;

public final class ForwardingListener implements IndexedEventListener
{
	public final ResumeTask delegate;

	public ForwardingListener(ResumeTask delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public final void onEvent(EventItem event, int index)
	{
		this.delegate.handle(event, index);
	}
}
