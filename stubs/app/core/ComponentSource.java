// Stand-in for a renamed interface of the ads SDK (play-services-ads): a dagger module that gives one component value.
package app.core;

/** Gives the value a provider wraps. */
public interface ComponentSource {
    Object a();
}
