/*
 * A one-method contract; each implementor defines what dispose releases or ends.
 */
package app.core;

public interface Releasable {
    void dispose();
}
