// Stand-in for a renamed class of volley: ParseError (the response could not be parsed).
package app.core;

/** The response came back but could not be parsed. */
public class ParseError extends RequestError {
    public ParseError(Throwable cause) {
        super(cause);
    }
}
