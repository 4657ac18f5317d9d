// Stand-in for a renamed class of the bundled CameraX (the camera state LiveData).
package app.core;

import androidx.lifecycle.MutableLiveData;

/** Holds the current CameraState and tells observers when it changes. */
public final class StateLiveData extends MutableLiveData<Object> {
}
