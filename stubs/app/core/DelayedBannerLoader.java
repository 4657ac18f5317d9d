// Stand-in for a renamed class of the ads SDK (play-services-ads): the delayed banner ad loader. Not rebuilt.
package app.core;

/**
 * Loads a banner ad later. component gives the current banner configuration through
 * configProvider; listener is told when loading fails.
 */
public class DelayedBannerLoader {

    /** Supplies the banner configuration current at the time of the call. */
    public interface ConfigProvider {
        Object get();
    }

    /** The parts the loader was built from. */
    public static final class Component {
        public final ConfigProvider configProvider;

        public Component(ConfigProvider configProvider) {
            this.configProvider = configProvider;
        }
    }

    public final Component component;
    public final AdFailureListener listener;

    public DelayedBannerLoader(Component component, AdFailureListener listener) {
        this.component = component;
        this.listener = listener;
    }
}
