// Stand-in for a renamed class of the ads SDK (play-services-ads): the builder of an adapter initialization result.
package app.core;

/** Builds the status of one adapter's initialization. */
public class ResponseBuilder {
    public final String adapterName;
    public boolean success;
    public String errorMessage = "";

    public ResponseBuilder(String adapterName) {
        this.adapterName = adapterName;
    }

    public final ResponseBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public final ResponseBuilder setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    public final ResponseBuilder build() {
        return this;
    }
}
