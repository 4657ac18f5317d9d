// Stand-in for a renamed result class of a bundled SDK (Play Billing BillingResult / ads version info status).
package app.core;

/** A response code (0 = OK) with an optional debug message. */
public final class ResultStatus {
    public final int responseCode;
    public final String debugMessage;

    public ResultStatus(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public boolean isOk() {
        return responseCode == 0;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
