// Stand-in for a renamed interface of the ads SDK (play-services-ads), merged into TaggedHolder2.
package app.core;

/** Loads an ad's config for a request, and gives the last component it stored. */
public interface AdConfigLoader {

    PendingResult loadAdConfig(ApiInfo apiInfo, AdComponentProvider provider);

    Object getSnapshot();
}
