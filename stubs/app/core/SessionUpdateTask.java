// Stand-in for a renamed class of Firebase Sessions (firebase-sessions): the block the session lifecycle client
// launches when the lifecycle service reports a new session; it tells each registered session subscriber
// (FirebaseSessionsDependencies' subscribers, such as Crashlytics) the new session id.
package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SessionUpdateTask implements Runnable {

    /** Told the id of each new session. */
    public interface Subscriber {
        void onSessionChanged(String sessionId);
    }

    private static final CopyOnWriteArrayList<Subscriber> SUBSCRIBERS = new CopyOnWriteArrayList<>();

    public final String sessionId;

    /** {@code continuation} is the Kotlin continuation slot of the suspend block; unused here. */
    public SessionUpdateTask(String sessionId, Object continuation) {
        this.sessionId = sessionId;
    }

    public static void register(Subscriber subscriber) {
        SUBSCRIBERS.addIfAbsent(subscriber);
    }

    @Override
    public void run() {
        for (Subscriber subscriber : SUBSCRIBERS) {
            subscriber.onSessionChanged(this.sessionId);
        }
    }
}
