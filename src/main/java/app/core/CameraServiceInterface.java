/*
 * Empty interface that adds nothing to Android's binder IInterface.
 */
package app.core;

import android.os.IInterface;

public interface CameraServiceInterface extends IInterface {}
