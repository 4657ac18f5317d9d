// Stand-in for a renamed class of AndroidX concurrent-futures (CallbackToFutureAdapter.getFuture).
package app.core;

/** Turns callback-style work into a listenable future. */
public final class FutureAdapters {

    private FutureAdapters() {
    }

    /** A future the resolver completes through the completer it is handed. */
    public static ProviderFuture getFuture(FutureResolver resolver) {
        return FutureCompleter.build(resolver::attachCompleter);
    }
}
