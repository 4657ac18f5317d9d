// Stand-in for a renamed class of the ads SDK (play-services-ads): a request that is answered with a response object. Not rebuilt.
package app.core;

/** The stand-in answers every request with an empty response. */
public class ResponseRequest {

    public Object createResponse() {
        return null;
    }
}
