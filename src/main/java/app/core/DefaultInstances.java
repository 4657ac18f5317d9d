/*
 * Holds one shared DefaultInstance, created once when the class loads.
 */
package app.core;

public abstract class DefaultInstances {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
