/*
 * A single-method callback that signals that some work has finished.
 */
package app.core;

public interface Callback3 {
   void notifyDone();
}
