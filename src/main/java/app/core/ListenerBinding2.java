/*
 * Wrapper whose onEvent calls ensureMutable before setting the event on the wrapped message.
 */
package app.core;

public final class ListenerBinding2 extends ProtoMessageWrapper {
	public final void onEvent(ClientEvent value) {
		ensureMutable();
		MessageOps.setEvent((MessageOps) instance, value);
	}

	public ListenerBinding2(ProtoMessage message) {
		super(message);
	}
}
