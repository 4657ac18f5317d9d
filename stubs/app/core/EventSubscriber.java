// Stand-in for a renamed interface of the bundled Firebase components (Subscriber): registers event handlers.
package app.core;

public interface EventSubscriber {

    void subscribe(Object handler);

    void unsubscribe(Object handler);
}
