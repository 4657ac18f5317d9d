// Stand-in for a renamed interface of Guava / AndroidX concurrent: AsyncFunction (maps a value to a future).
// It is the same thing as AsyncTransform, so the future chains accept it.
package app.core;

public interface AsyncMapper extends AsyncTransform {

    @Override
    SyncResult apply(Object input);
}
