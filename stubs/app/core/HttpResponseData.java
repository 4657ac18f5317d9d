// Stand-in for a renamed class of the Volley copy in the ads SDK: HttpResponse (status, headers, body stream).
package app.core;

import java.util.ArrayList;

public final class HttpResponseData {
    public final int code;
    /** HttpHeader entries. */
    public final ArrayList headers;
    public final int contentLength;
    /** The body (a BodyStream), or null when there is none. */
    public final Object body;

    public HttpResponseData(int code, ArrayList headers, int contentLength, Object body) {
        this.code = code;
        this.headers = headers;
        this.contentLength = contentLength;
        this.body = body;
    }
}
