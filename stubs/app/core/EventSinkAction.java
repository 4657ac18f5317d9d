// Stand-in for a renamed R8-merged lambda of the ads SDK (play-services-ads): kind 2 hands a named event to one
// listener of an event emitter (the renamer called it EventRecord, which is also the record built by RecordBuilder).
package app.core;

/** Calls onEvent(name, value) on each listener it is applied to that takes events. */
public final class EventSinkAction implements BaseSetPresenter.Action<Object> {
    public final int kind;
    public final String name;
    public final String value;

    public EventSinkAction(int kind, String name, String value) {
        this.kind = kind;
        this.name = name;
        this.value = value;
    }

    @Override
    public void apply(Object listener) {
        if (listener instanceof BaseEventHandler) {
            ((BaseEventHandler) listener).onEvent(this.name, this.value);
        }
    }
}
