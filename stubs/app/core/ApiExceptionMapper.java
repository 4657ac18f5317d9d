// Stand-in for a renamed class of Play services (play-services-base): ApiExceptionUtil.fromStatus.
package app.core;

import com.google.android.gms.common.api.Status;

/** Turns a failed status into the exception a task fails with. */
public final class ApiExceptionMapper {

    private ApiExceptionMapper() {
    }

    /** An exception whose message is "statusCode: statusMessage", as ApiException writes it. */
    public static Exception fromStatus(Status status) {
        String message = status.statusMessage != null ? status.statusMessage : "";
        return new Exception(status.statusCode + ": " + message);
    }
}
