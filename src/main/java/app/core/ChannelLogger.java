package app.core;

/**
 * Called before each notification channel is made. It checks nothing and logs nothing on this
 * host: the channels are made from the Application's list right after it.
 */
public final class ChannelLogger {
    private ChannelLogger() {
    }

    public static void prepare() {
    }
}
