// Stand-in for a renamed class of Guava: InterruptibleTask.DoNothingRunnable.
package app.core;

/** A runnable that does nothing; its instances mark the states of a CancellableTask. */
public final class MarkerRunnable implements Runnable {
    @Override
    public void run() {
    }
}
