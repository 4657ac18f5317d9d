// Stand-in for a renamed static helper of firebase-messaging (EnhancedIntentService.finishTask): called when a
// message task of the service has finished.
package app.core;

public final class ServiceLifecycle {

    private ServiceLifecycle() {
    }

    /**
     * Ends one task of the service. The service base (FirebaseMessagingService stand-in) counts its
     * running tasks and stops itself after the last one, and no wake lock is held for the task, so
     * nothing is left to release here.
     */
    public static void release(AsyncMessagingService service) {
    }
}
