// Stand-in for a renamed class of the ads SDK (play-services-ads): the main-thread value its signal pipelines are built with.
package app.core;

/** The pipeline's main-thread input. */
public final class DefaultDispatchers {

    public static final Dispatchers2 MAIN = new Dispatchers2();

    private DefaultDispatchers() {
    }
}
