/*
 * Binder interface whose descriptor is built when the class loads by replacing each dollar sign
 * with a dot.
 */
package app.core;

import android.os.IInterface;

public interface MultiInstanceInvalidationInterface extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
