// Stand-in for a renamed interface of Firebase (firebase-common): EventHandler (handles one published event).
package app.core;

public interface EventHandlerProvider {

    void handle(Object event);
}
