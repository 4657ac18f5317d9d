package app.core;

/**
 * Has no methods and serves only as a type.
 */
public interface Marker {}
