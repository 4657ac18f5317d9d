// Stand-in for a renamed exception of the ads SDK (play-services-ads JavaScript engine).
package app.core;

public final class JsException extends Exception {

    public JsException(String message) {
        super(message);
    }
}
