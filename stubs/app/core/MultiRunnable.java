// Stand-in for R8-merged runnables of the ads SDK's Volley copy; kind 4 is ExecutorDelivery.ResponseDeliveryRunnable.
package app.core;

/**
 * Kind 4: delivers a parsed response on the delivery executor. The request is marked done and
 * the follow-up runnable, if any, runs afterwards. The listener call of the full library is not
 * rebuilt.
 */
public final class MultiRunnable implements Runnable {
    public final Object request;
    public final Object response;
    public final Runnable followUp;
    public final int kind;

    public MultiRunnable(Object request, Object response, Runnable followUp, int kind, boolean unused) {
        this.request = request;
        this.response = response;
        this.followUp = followUp;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 4) {
            ((NetworkRequest) this.request).addMarker("done");
        }
        if (this.followUp != null) {
            this.followUp.run();
        }
    }
}
