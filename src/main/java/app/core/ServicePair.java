package app.core;

/**
 * Immutable pairing of a controller with its sensor service.
 */
public final class ServicePair {
    public final MotionController service;
    public final MotionSensorService connection;

    public ServicePair(MotionController service, MotionSensorService connection) {
        this.service = service;
        this.connection = connection;
    }
}
