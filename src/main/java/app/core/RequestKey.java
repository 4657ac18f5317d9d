package app.core;

/**
 * Key of a nearby-presence request in the motion controller's table: the controller that asked.
 * Keys compare by identity, so each request has its own entry.
 */
public final class RequestKey {
    public final MotionController controller;

    public RequestKey(MotionController controller) {
        this.controller = controller;
    }
}
