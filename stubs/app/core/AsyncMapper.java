// Stand-in for a renamed interface of Guava / AndroidX concurrent: AsyncFunction (maps a value to a future).
package app.core;

public interface AsyncMapper {

    SyncResult apply(Object input);
}
