// Stand-in for a renamed class of the ads SDK (play-services-ads): the dagger module of an ad loader.
package app.core;

public class AdLoaderModule {
}
