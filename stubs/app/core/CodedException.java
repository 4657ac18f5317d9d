// Stand-in for an unattributed exception base carrying an error code.
package app.core;

/** An exception with an int error code. */
public class CodedException extends Exception {
    public final int code;

    public CodedException(int code) {
        super("Error code: " + code);
        this.code = code;
    }

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
