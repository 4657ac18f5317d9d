// Stand-in for a renamed class of AndroidX CameraX camera2: CameraCharacteristicsCompatApi28Impl (camera characteristics access on API 28+).
package app.core;

import android.hardware.camera2.CameraCharacteristics;

import java.util.Set;

/**
 * Reads camera characteristics held in target; from API 28 it also lists physical camera ids.
 */
public class CharacteristicsAccessor28 extends MultiAdapter {
    public CharacteristicsAccessor28(int kind, Object characteristics) {
        super(kind, characteristics);
    }

    public Set<String> getPhysicalCameraIds() {
        return ((CameraCharacteristics) target).getPhysicalCameraIds();
    }
}
