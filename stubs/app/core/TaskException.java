// Stand-in for a renamed class of Google Play services: the exception a failed task is read back with (ApiException).
package app.core;

public class TaskException extends Exception {

    public TaskException(String message) {
        super(message);
    }

    public TaskException(Throwable cause) {
        super(cause);
    }
}
