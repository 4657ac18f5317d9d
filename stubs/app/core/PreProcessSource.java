// Stand-in for a renamed class of the ads SDK (play-services-ads): the provider of one signal source of the
// signal pipeline. The ads SDK is not rebuilt: the provider supplies the signal type it stands for.
package app.core;

public final class PreProcessSource implements Supplier {
    public static final PreProcessSource INSTANCE = new PreProcessSource();

    private PreProcessSource() {
    }

    @Override
    public Object get() {
        return SignalType.PRE_PROCESS;
    }
}
