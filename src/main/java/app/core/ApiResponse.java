package app.core;

/**
 * Outcome of one call to the app's server API. ok is false when the request itself failed
 * (network or transport error); otherwise apiResult holds the parsed answer, which may still
 * report an API error.
 */
public final class ApiResponse {
    public final boolean ok;
    public final ApiResult apiResult;

    public ApiResponse(boolean ok, ApiResult apiResult) {
        this.ok = ok;
        this.apiResult = apiResult;
    }

    /** True when the request went through and the server reported no error. */
    public boolean isSuccess() {
        return ok && (apiResult == null || !apiResult.isError);
    }

    @Override
    public String toString() {
        return "ApiResponse{ok=" + ok + ", apiResult=" + apiResult + "}";
    }
}
