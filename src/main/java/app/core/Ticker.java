/*
 * Declares one no-argument callback, tick, that returns nothing.
 */
package app.core;

public interface Ticker {
    void tick();
}
