// Stand-in for R8-merged dagger factories of the ads SDK (play-services-ads) with two dependencies. Not rebuilt.
package app.core;

/** A {@link LazyProvider} of two dependencies; kind names the factory it stands for. */
public final class MergeProvider extends LazyProvider {
    public MergeProvider(Object first, Object second, int kind) {
        super(kind, first, second);
    }
}
