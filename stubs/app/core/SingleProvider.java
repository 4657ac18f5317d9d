// Stand-in for R8-merged dagger factories of the ads SDK (play-services-ads) with one dependency. Not rebuilt.
package app.core;

/** A {@link LazyProvider} of one dependency; kind names the factory it stands for. */
public final class SingleProvider extends LazyProvider {
    public SingleProvider(Object first, int kind) {
        super(kind, first);
    }
}
