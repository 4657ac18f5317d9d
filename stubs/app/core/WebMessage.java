// Stand-in for a renamed interface of the ads SDK's viewability measurement (OMID): the sender of messages to the ad's web view window.
package app.core;

/** Sends messages to the ad's web view; the callers only pass it on. */
public interface WebMessage {
}
