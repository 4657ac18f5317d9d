// Stand-in for a renamed interface of a bundled library: releases what it holds for the given object.
package app.core;

public interface ResourceReleaser {

    void releaseResources(Object owner);
}
