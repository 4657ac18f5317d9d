// Stand-in for a renamed class of the Play Billing library (billing): the holder of the handler results are posted to.
package app.core;

public class HandlerHolder {
    public final Object handler;

    public HandlerHolder(Object handler) {
        this.handler = handler;
    }
}
