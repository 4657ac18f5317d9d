// Stand-in for a renamed interface of the ads SDK (play-services-ads): loads an ad configuration. Not rebuilt.
package app.core;

public interface AdConfigSource {

    Object load(ApiInfo apiInfo, AdComponentProvider provider, Object component);
}
