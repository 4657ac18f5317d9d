// Stand-in for a renamed interface of Firebase (firebase-common): the handler of event subscriptions.
package app.core;

/**
 * Handles a subscription handed to it on its executor.
 */
public interface SubscriptionHandler {

    void handle(EventSubscription subscription);
}
