// Stand-in for a renamed class of the ads SDK (play-services-ads): the options an ad loader is made with (its format value).
package app.core;

/** The loader's option value. */
public class LoaderOptions {
    public final int value;

    public LoaderOptions(int value) {
        this.value = value;
    }
}
