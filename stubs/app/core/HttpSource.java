// Stand-in for a renamed class of the ads SDK (play-services-ads): the provider of one signal source of the
// signal pipeline. The ads SDK is not rebuilt: the provider supplies the signal type it stands for.
package app.core;

public final class HttpSource implements Supplier {
    public static final HttpSource INSTANCE = new HttpSource();

    private HttpSource() {
    }

    @Override
    public Object get() {
        return SignalType.HTTP;
    }
}
