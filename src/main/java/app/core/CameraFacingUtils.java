package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.camera2.CameraCharacteristics;

import enstone.camg.app.R;

import java.util.List;

/** Helpers for choosing a camera id and resolving the resource package name. */
public abstract class CameraFacingUtils {

  /**
   * Select camera based on camera facing preference and available cameras.
   *
   * @param cameraCharacteristicsManager to get lens facing used to derive camera id.
   * @param cameraFacingPreference to select camera id based on user preference.
   * @param cameraIdList to select camera id based on available cameras on the device.
   * @return cameraId that has been selected, or null if none matches.
   * @throws CameraAccessFailure on camera access exception.
   */
  public static String selectCameraIdByFacing(
      CameraCharacteristicsProvider cameraCharacteristicsManager,
      Integer cameraFacingPreference,
      List<String> cameraIdList)
      throws CameraAccessFailure {
    String selectedCameraId = null;
    // A null preference yields null before the camera list or characteristics are consulted.
    if (cameraFacingPreference == null) {
      return null;
    }

    // Selection happens only when both ids "0" and "1" exist; otherwise the result is null.
    if (cameraIdList.contains("0") && cameraIdList.contains("1")) {
      // If Device supports Multiple Cameras then use LENS_FACING preference set
      if (cameraFacingPreference.intValue() == 1) {
        // With preference 1, camera "1" is chosen only when camera "0" reports LENS_FACING 1; any
        // other facing leaves the result null. Access errors propagate as CameraAccessFailure.
        if ((cameraCharacteristicsManager.getCharacteristics("0")
                .get(CameraCharacteristics.LENS_FACING)).intValue()
            == 1) {
          selectedCameraId = "1";
        }
      } else if (cameraFacingPreference.intValue() == 0
          && (cameraCharacteristicsManager.getCharacteristics("1")
                  .get(CameraCharacteristics.LENS_FACING)).intValue()
              == 0) {
        // Reached for preference 0 only when camera "1" reports LENS_FACING 0; preferences other
        // than 0 and 1 always return null.
        selectedCameraId = "0";
      }
    }
    return selectedCameraId;
  }

  /**
   * Returns the package that owns the Play services string resources, or the package name of the
   * given context if that resource cannot be found.
   */
  public static String resolveResourcePackageName(Context context) {
    String name;
    try {
      name =
          context
              .getResources()
              .getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    } catch (Resources.NotFoundException ignored) {
      // Falls back to the context's own package when the resource id is not found.
      name = context.getPackageName();
    }
    return name;
  }
}
