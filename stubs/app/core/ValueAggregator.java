// Stand-in for a renamed class of Guava: AggregateFuture / CollectionFuture.
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A future over a collection of futures. init() listens on every input; each value is passed to
 * setValue(position, value); when all inputs are done buildList() makes the result. With
 * allMustSucceed, the first failure fails this future.
 */
public abstract class ValueAggregator extends AbstractFuture {
    public FixedCollection inputs;
    public final boolean allMustSucceed;
    public final boolean collectsValues;
    private AtomicInteger remaining;

    public ValueAggregator(FixedCollection inputs, boolean allMustSucceed, boolean collectsValues) {
        this.inputs = inputs;
        this.allMustSucceed = allMustSucceed;
        this.collectsValues = collectsValues;
    }

    /** Stores the value of the input at the position. */
    public abstract void setValue(int position, Object value);

    /** Makes the result once every input is done. */
    public abstract void buildList();

    /** Drops the references to the inputs. */
    public void release(int reason) {
        inputs = null;
    }

    /** Completes this future with the result. */
    public final void setResult(Object result) {
        set(result);
    }

    /** Starts listening on the inputs. */
    public final void init() {
        final FixedCollection futures = inputs;
        if (futures == null || futures.isEmpty()) {
            buildList();
            return;
        }
        remaining = new AtomicInteger(futures.size());
        int position = 0;
        for (Object item : futures) {
            final SyncResult input = (SyncResult) item;
            final int index = position++;
            input.addListener(new Runnable() {
                @Override
                public void run() {
                    collect(index, input);
                }
            }, AbstractFuture.DirectRunner.INSTANCE);
        }
    }

    private void collect(int index, SyncResult input) {
        if (isDone()) {
            return;
        }
        try {
            Object value = input.get();
            if (collectsValues) {
                setValue(index, value);
            }
        } catch (ExecutionException e) {
            if (allMustSucceed) {
                setException(e.getCause() != null ? e.getCause() : e);
            }
        } catch (CancellationException e) {
            if (allMustSucceed) {
                cancel(false);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            setException(e);
        }
        if (remaining.decrementAndGet() == 0 && !isDone()) {
            buildList();
            release(0);
        }
    }
}
