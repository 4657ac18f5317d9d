// Stand-in for an unattributed named source of requests.
package app.core;

/** A named source; RequestInfo keeps only the name. */
public class RequestSource {
    public final String name;

    public RequestSource(String name) {
        this.name = name;
    }
}
