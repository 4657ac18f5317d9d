/*
 * Exception carrying a type status and a cause; both constructors pass straight to BaseException,
 * and one adds a type string.
 */
package app.core;

public final class TypedException extends BaseException {
    public TypedException(int typeStatus, Exception exception) {
        super(typeStatus, exception);
    }

    public TypedException(String typeString, Exception exception, int typeStatus) {
        super(typeString, exception, typeStatus);
    }
}
