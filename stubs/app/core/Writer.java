// Stand-in for a renamed marker interface of the ads SDK (play-services-ads), merged into CompositeHolder by R8.
package app.core;

public interface Writer {
}
