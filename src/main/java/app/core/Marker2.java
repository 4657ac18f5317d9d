package app.core;

/**
 * Has no members. Types implement it only to be recognised by type.
 */
public interface Marker2 {
}
