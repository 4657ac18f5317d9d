// Stand-in for the renamed error of Play's in-app update library, with its error code.
package app.core;

public class UpdateException extends Exception {
    public final int errorCode;

    public UpdateException(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
