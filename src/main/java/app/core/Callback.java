/*
 * Single callback that hands an Event result to its implementer.
 */
package app.core;

public interface Callback {

    void onResult(Event result);
}
