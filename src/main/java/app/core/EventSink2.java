/*
 * Wraps each name/value event in an EventSinkAction of kind 2 and publishes it through the
 * set-backed presenter, one event at a time.
 */
package app.core;

import java.util.Set;

public final class EventSink2 extends BaseSetPresenter implements EventSink {
    public EventSink2(Set<Object> set) {
        super(set);
    }

    @Override // app.core.EventSink
    public final synchronized void onEvent(String name, String value) {
        publish(new EventSinkAction(2, name, value));
    }
}
