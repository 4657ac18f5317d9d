package app.core;

import android.os.Binder;

/**
 * Callback object handed to another component. For the nearby broadcaster service it is the
 * service's entry in its helper's callback map (client notifications run on the service's
 * executor); for a billing request it is the binder the answer is sent to. The billing answer is
 * not processed: nothing is ever reported as purchased.
 */
public class ServiceCallback extends Binder {
    /** The service or listener state the callback belongs to. */
    public final Object target;

    public ServiceCallback(Object target) {
        this.target = target;
    }
}
