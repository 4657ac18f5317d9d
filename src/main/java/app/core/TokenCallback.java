package app.core;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * The two steps of a data update (the "dataupdate" API call) that run after something finished.
 * Built with (tagged, consumer, executor) it waits for the FCM token task and then sends the
 * update with that token (null when the token could not be fetched). Built with
 * (tagged, executor, consumer) it is the receiver of the server's answer, which DispatchTask2
 * evaluates and reports to consumer on executor.
 */
public final class TokenCallback implements CompletionListener {
    public final TaggedHolder2 tagged;
    public final Consumer consumer;
    public final Executor executor;
    /** True for the token step, false for the answer step. */
    public final boolean awaitingToken;

    public TokenCallback(TaggedHolder2 tagged, Consumer consumer, Executor executor) {
        this.tagged = tagged;
        this.consumer = consumer;
        this.executor = executor;
        this.awaitingToken = true;
    }

    public TokenCallback(TaggedHolder2 tagged, Executor executor, Consumer consumer) {
        this.tagged = tagged;
        this.consumer = consumer;
        this.executor = executor;
        this.awaitingToken = false;
    }

    /** Token step: the token task (a Play services task) finished, successfully or not. */
    @Override
    public void onTaskComplete(ValueWrapper task) {
        String token = task.isSuccessful() ? (String) task.getResult() : null;
        tagged.sendDataUpdate(token, consumer, executor);
    }
}
