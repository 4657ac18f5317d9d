// Stand-in for a renamed class of the ads SDK (play-services-ads): an ad event as it crosses a binder (name, id, code).
package app.core;

/** An ad event: its name, id and code (EventBase under the other copy's name). */
public class CallbackEvent extends EventBase {
    public CallbackEvent(String name, int id, int code) {
        super(name, id, code);
    }
}
