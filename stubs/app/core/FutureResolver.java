// Stand-in for a renamed interface of the bundled androidx concurrent-futures (CallbackToFutureAdapter.Resolver).
package app.core;

public interface FutureResolver {

    /** Hands over the completer of a new future; returns a debug tag for it. */
    Object attachCompleter(FutureCompleter completer) throws Exception;
}
