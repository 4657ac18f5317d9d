// Stand-in for a renamed class of the ads SDK (play-services-ads): the builder of an ad loader's request information, made with the loader's format value.
package app.core;

/** The loader's option value, and the request information the loader builds from it. */
public class LoaderOptions extends AdRequestInfoBuilder {
    public final int value;

    public LoaderOptions(int value) {
        this.value = value;
    }
}
