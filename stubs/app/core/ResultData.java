// Stand-in for a renamed class of Play services: the result object a remote callback delivers.
package app.core;

/** Result handed to the remote result callbacks; the callers only pass it on. */
public class ResultData {
}
