// Stand-in for a renamed class of the ads SDK (play-services-ads): the provider of one signal source of the
// signal pipeline. The ads SDK is not rebuilt: the provider supplies the signal type it stands for.
package app.core;

public final class BuildUrlSource implements Supplier {
    public static final BuildUrlSource INSTANCE = new BuildUrlSource();

    private BuildUrlSource() {
    }

    @Override
    public Object get() {
        return SignalType.BUILD_URL;
    }
}
