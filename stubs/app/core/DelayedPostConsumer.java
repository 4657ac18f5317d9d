// Stand-in for a renamed callback interface (an int consumer run after a delayed check).
package app.core;

/**
 * Gets an int result code.
 */
public interface DelayedPostConsumer {

    void accept(int value);
}
