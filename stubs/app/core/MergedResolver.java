// Stand-in for a renamed R8-merged class of the ads SDK (play-services-ads) that ServiceContainer builds with kind 22;
// the renamer gave it the name Resolver, which is also the CameraX interface.
package app.core;

/** Kind-tagged component; nothing reads it beyond the container holding it. */
public class MergedResolver {
    public final int kind;

    public MergedResolver(int kind) {
        this.kind = kind;
    }
}
