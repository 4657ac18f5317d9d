// Stand-in for a renamed interface of the bundled libraries: the handler a parsed JSON response is pushed to.
package app.core;

/** Takes a parsed response; the callers only pass it on. */
public interface ResponseHandler {
}
