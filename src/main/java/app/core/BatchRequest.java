/*
 * Final batch type that hands its owner and items straight to AbstractBatch.
 */
package app.core;

public final class BatchRequest extends AbstractBatch {

    public BatchRequest(BatchOwner owner, BatchItem[] items) {
        super(owner, items);
    }
}
