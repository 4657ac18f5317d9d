// Stand-in for a renamed interface of the ads SDK (play-services-ads), merged into TaggedHolder2.
package app.core;

public interface AdConfigLoader {
}
