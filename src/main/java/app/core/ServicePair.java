/*
 * Immutable holder pairing a MotionController with an smsf value, both set once in the
 * constructor.
 */
package app.core;

public final class ServicePair {
    public final MotionController service;
    public final smsf connection;

    public ServicePair(MotionController service, smsf connection) {
        this.service = service;
        this.connection = connection;
    }
}
