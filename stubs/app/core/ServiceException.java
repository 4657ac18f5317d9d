// Stand-in for a renamed exception of the ads SDK (play-services-ads): a failed call into its dynamic service, with an error code.
package app.core;

public final class ServiceException extends Exception {
    public final int code;

    public ServiceException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public ServiceException(int code) {
        this.code = code;
    }
}
