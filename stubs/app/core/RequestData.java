// Stand-in for a renamed class of Play services: the request object a remote result callback is answered for.
package app.core;

/** Request handed back with a remote result; the callers only pass it on. */
public class RequestData {
}
