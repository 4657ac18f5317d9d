// Stand-in for a renamed interface of the ads SDK (play-services-ads): a marker interface of a full-screen ad callback dispatcher (no members).
package app.core;

public interface EmptyMarker2 {
}
