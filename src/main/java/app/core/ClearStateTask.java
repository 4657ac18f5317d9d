/*
 * Background task that nulls the holder's state field and returns no result.
 */
package app.core;

public final class ClearStateTask extends BackgroundEventTask {

    @Override
    public final Object doInBackground(Object[] objArr) {
        this.holder.state = null;
        return null;
    }

    public ClearStateTask(TaggedHolder3 taggedHolder3) {
        super(taggedHolder3);
    }
}
