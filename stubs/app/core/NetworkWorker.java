// Stand-in for a renamed class of the Volley copy in the ads SDK (NetworkDispatcher): a network worker thread.
package app.core;

/** A worker thread of the request queue; the stand-in has no work of its own. */
public class NetworkWorker extends Thread {
    public volatile boolean quit;

    public void quit() {
        quit = true;
        interrupt();
    }
}
