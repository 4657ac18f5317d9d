// Stand-in for a renamed R8-merged holder of the ads SDK (play-services-ads): the configuration a client or an
// ad loader is built from; each field is read by the callers that know its type.
package app.core;

public class ClientConfig {
    public final int kind;
    public Object settings;
    public Object adConfig;
    public Object loaderModule;
    public Object sink;
    public Object authConfig;
    public Object storageConfig;
    public Object networkConfig;
    public Object frameSource;
    public Object sessionConfig;

    public ClientConfig(int kind) {
        this.kind = kind;
    }

    /** Configuration of an ad loader: its ad settings (with the recorder slot) and event reporter. */
    public ClientConfig(AdSettings adSettings, EventReporter reporter) {
        this.kind = 1;
        AdConfig config = new AdConfig(adSettings, reporter);
        this.settings = config;
        this.adConfig = config;
        this.sink = reporter;
    }
}
