package app.core;

/**
 * Key of a nearby-presence request in the motion controller's table: the controller that asked.
 * Keys compare by identity, so each request has its own entry.
 */
public final class RequestKey {
    public final MotionController controller;
    /** The id a received nearby packet must carry to count as an answer to this request. */
    public final long id;

    public RequestKey(MotionController controller) {
        this(controller, 0L);
    }

    public RequestKey(MotionController controller, long id) {
        this.controller = controller;
        this.id = id;
    }
}
