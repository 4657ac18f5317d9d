// Stand-in for a renamed class of CameraX: the failure of a future that was cancelled.
package app.core;

import java.util.concurrent.CancellationException;

public class CancelledException extends CancellationException {

    public CancelledException(String message) {
        super(message);
    }
}
