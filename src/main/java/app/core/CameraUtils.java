/*
 * Static camera and platform helpers. A group of one-line wrappers forwards to platform calls that
 * exist only from Build.VERSION_CODES.R, so callers must check the release first. The camera
 * helpers each get CameraManager from the given context, query one camera's characteristics by id
 * and catch camera access failures, returning a default value instead. pickPreviewSize builds on
 * getClosestOutputSizes. buildCameraInfoJson walks every camera's characteristics into a small
 * JSON summary and names the hardware level with levelName.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Icon;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.BlackLevelPattern;
import android.hardware.camera2.params.Capability;
import android.hardware.camera2.params.ColorSpaceProfiles;
import android.hardware.camera2.params.ColorSpaceTransform;
import android.hardware.camera2.params.DeviceStateSensorOrientationMap;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.hardware.camera2.params.MandatoryStreamCombination;
import android.hardware.camera2.params.MultiResolutionStreamConfigurationMap;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CameraUtils {
    public static final int UNSET = 0;

    /**
     * Like the wrappers below up to attributionTagOf, this forwards to a platform method available
     * only from Build.VERSION_CODES.R, so the caller must check the release first.
     */
    public static CharSequence stateDescriptionOf(AccessibilityNodeInfo node) {
        return node.getStateDescription();
    }

    public static void setStateDescriptionText(AccessibilityNodeInfo node, CharSequence text) {
        node.setStateDescription(text);
    }

    public static void setFitsSystemWindows(Window window, boolean fit) {
        window.setDecorFitsSystemWindows(fit);
    }

    /**
     * Offset 0 tells the editor that the given text starts at the beginning of the field's full
     * text.
     */
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence sourceText) {
        editorInfo.setInitialSurroundingSubText(sourceText, 0);
    }

    /**
     * Reads the current visibility bits and changes only SYSTEM_UI_FLAG_LAYOUT_STABLE, so other
     * bits on the decor view are kept. A flag of true clears the bit and makes the decor fit
     * system windows; false sets the bit and lets content extend behind them.
     */
    public static void setImmersiveMode(Window window, boolean flag) {
        View decorView = window.getDecorView();
        int uivis = decorView.getSystemUiVisibility();
        if(flag) {
            uivis = uivis & ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            uivis = uivis | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decorView.setSystemUiVisibility(uivis);
        window.setDecorFitsSystemWindows(flag);
    }

    /**
     * True when the package manager does not report the app as exempt from automatic permission
     * revocation.
     */
    public static boolean isAutoRevokeAllowed(BaseApplication baseApplication) {
        return !baseApplication.getPackageManager().isAutoRevokeWhitelisted();
    }

    public static void queryExtensionVersion(int extension) {
        SdkExtensions.getExtensionVersion(extension);
    }

    public static Icon createAdaptiveIcon(Uri decodeFile) {
        return Icon.createWithAdaptiveBitmapContentUri(decodeFile);
    }

    public static Context withAttributionTag(Context applicationContext, String life) {
        return applicationContext.createAttributionContext(life);
    }

    public static String attributionTagOf(Context context) {
        return context.getAttributionTag();
    }

    /**
     * If the camera service cannot be reached, the error is logged and an empty array is returned,
     * so callers can loop over the result without a null check.
     */
    public static String[] getCameraIds(Context ctx) {
        CameraManager cm = (CameraManager)ctx.getSystemService(Context.CAMERA_SERVICE);
        String[] output;
        try {
            output = cm.getCameraIdList();
        } catch (CameraAccessException e) {
            CameraLogger.log("cameralist", e);
            output = new String[0];
        }
        return output;
    }

    /**
     * Looks for a fixed-rate range, one whose lower bound equals its upper bound, trying 24 up to
     * 30 fps in that order and taking the first match. With [15,30], [30,30] and [24,24]
     * available, i=24 finds [24,24] before 30 is tried. When no such range exists or the
     * characteristics cannot be read, Range(24, 24) is returned. The Integer casts rely on this
     * key holding integer ranges.
     */
    public static Range findFixedFpsRange(Context ctx, String id) {
        Range[] ranges = null;
        CameraManager cm = (CameraManager)ctx.getSystemService(Context.CAMERA_SERVICE);
        try {
            ranges = cm.getCameraCharacteristics(id)
                    .get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        } catch(CameraAccessException | IllegalArgumentException ignored) {}
        Range output = null;
        if(ranges != null) {
            for(int i = 24; i <= 30; ++i) {
                for(Range range : ranges) {
                    if(((Integer)range.getLower()) == i && ((Integer)range.getUpper()) == i) {
                        output = range;
                        break;
                    }
                }
                if(output != null) {
                    break;
                }
            }
        }
        if(output == null) {
            output = new Range(24, 24);
        }
        output.toString();
        output.toString();
        return output;
    }

    /**
     * getClosestOutputSizes lists sizes in the order of its targets, smallest first. Reversing
     * them tries the largest first and keeps the first that fits within 720x480. For [320x240,
     * 720x480, 1280x720] the reversed walk rejects 1280x720 and returns 720x480. When nothing
     * fits, Size(-1, -1) is returned.
     */
    public static Size pickPreviewSize(CameraContext ctx, String id) {
        ArrayList<Size> sizes = CameraUtils.getClosestOutputSizes(ctx, id);
        Collections.reverse(sizes);
        Size target = null;
        for(Size size : sizes) {
            if(size.getWidth() <= 720 && size.getHeight() <= 480) {
                target = size;
                break;
            }
        }
        if(target == null) {
            target = new Size(-1, -1);
        }
        target.toString();
        return target;
    }

    /**
     * Returns 1.0 unless, on Build.VERSION_CODES.R or later, the camera reports a zoom ratio range
     * that excludes 1; then the lower bound is used, so a range of 2.0 to 10.0 gives 2.0. Read
     * failures are logged and leave 1.0.
     */
    public static double getDefaultZoom(CameraContext ctx, String id) {
        CameraManager cm = (CameraManager)ctx.getSystemService(Context.CAMERA_SERVICE);
        double zoom = 1d;
        try {
            Range<Float> zoomRange = null;
            CameraCharacteristics cc = cm.getCameraCharacteristics(id);
            if(Build.VERSION.SDK_INT >= (Build.VERSION_CODES.R)) {
                zoomRange = cc.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
            }
            if(zoomRange != null) {
                if(!zoomRange.contains(1f)) {
                    zoom = zoomRange.getLower().floatValue();
                }
            }
        } catch(CameraAccessException e) {
            CameraLogger.log("defaultzoom", e);
        } catch(IllegalArgumentException e) {
            CameraLogger.log("defaultzoom2", e);
        }
        return zoom;
    }

    /**
     * For each of the targets 320x240, 720x480 and 1280x720, takes the first output size, in the
     * order SizeComparator(5) sorts them, whose width and height both fit within the target. A
     * target with no fit, or with a failed read, adds nothing. The LinkedHashSet keeps first-seen
     * order and drops repeats, so two targets resolving to the same size give one entry, and the
     * list holds zero to three sizes.
     */
    public static ArrayList<Size>getClosestOutputSizes(Context ctx, String id) {
        Set<Size> out = new LinkedHashSet<>(3);
        for(Size target : new Size[] {
                new Size(320, 240),
                new Size(720, 480),
                new Size(1280, 720) }) {
            CameraManager cm = (CameraManager)ctx.getSystemService(Context.CAMERA_SERVICE);
            Size bestFallback = null;
            try {
                StreamConfigurationMap scm = cm.getCameraCharacteristics(id)
                        .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if(scm != null) {
                    Size[] sreso = scm.getOutputSizes(SurfaceTexture.class);
                    if(sreso != null) {
                        Arrays.sort(sreso, new SizeComparator(5));
                        for(Size size : sreso) {
                            if(size.getWidth() <= target.getWidth() &&
                                    size.getHeight() <= target.getHeight()) {
                                bestFallback = size;
                                break;
                            }
                        }
                    }
                    if(bestFallback != null) {
                        target.toString();
                        bestFallback.toString();
                    }
                }
            } catch(CameraAccessException e) {
                CameraLogger.log("closestreso", e);
            } catch(IllegalArgumentException e) {
                CameraLogger.log("closestreso2", e);
            }
            if(bestFallback != null)
                out.add(bestFallback);
        }
        return new ArrayList<>(out);
    }

    /**
     * The four listed models report true for camera id "1" without querying the camera, and model
     * names match case-insensitively. Otherwise the answer is FLASH_INFO_AVAILABLE, and a missing
     * value or a failed read gives false.
     */
    public static boolean supportsFlash(Context ctx, String id) {
        if (Build.MODEL.equalsIgnoreCase("SM-J600FN") && id.equals("1")) {
            return true;
        }
        if (Build.MODEL.equalsIgnoreCase("SM-J600F") && id.equals("1")) {
            return true;
        }
        if (Build.MODEL.equalsIgnoreCase("SM-J600G") && id.equals("1")) {
            return true;
        }
        if (Build.MODEL.equalsIgnoreCase("SM-J730F") && id.equals("1")) {
            return true;
        }
        CameraManager cm = (CameraManager)ctx.getSystemService(Context.CAMERA_SERVICE);
        boolean output = false;
        try {
            Boolean flash = cm.getCameraCharacteristics(id)
                    .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            if(flash != null) {
                output = flash;
            }
        } catch(CameraAccessException e) {
            CameraLogger.log("supportsflash", e);
        } catch(IllegalArgumentException e) {
            CameraLogger.log("supportsflash2", e);
        }
        return output;
    }

    /**
     * Produces {"cameras": [...]} with one object per camera id. Only three characteristics are
     * exported: the hardware level as "level", the AE target fps ranges as "fpsRanges" of {"l",
     * "h"} pairs, and SurfaceTexture output sizes as "resolutions". Every other value type is
     * matched and skipped. Each object also gets "id"; if reading a camera's characteristics
     * fails, its object holds only "id".
     */
    public static JSONObject buildCameraInfoJson(Context ctx) {
        JSONObject output = new JSONObject();
        String[] cameraIds = getCameraIds(ctx);
        JSONArray cams = new JSONArray();
        for(String id : cameraIds) {
            JSONObject camera = new JSONObject();
            CameraManager cm = (CameraManager)ctx.getSystemService(Context.CAMERA_SERVICE);
            try {
                CameraCharacteristics cc = cm.getCameraCharacteristics(id);
                List<CameraCharacteristics.Key<?>> set = cc.getKeys();
                for(CameraCharacteristics.Key<?> key : set) {
                    Object co = cc.get(key);
                    if(co != null) {
                        if(co instanceof boolean[])
                            continue;
                        else if(co instanceof int[])
                            continue;
                        else if(co instanceof long[])
                            continue;
                        else if(co instanceof float[])
                            continue;
                        else if(co instanceof String)
                            continue;
                        else if(co instanceof Boolean)
                            continue;
                        else if(co instanceof Byte)
                            continue;
                        else if(co instanceof Short)
                            continue;
                        else if(co instanceof Integer) {
                            // Among Integer values, only the hardware level is written; any other
                            // Integer key falls through to continue.
                            if (key == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) {
                                String hwl = levelName((Integer) co);
                                try {
                                    camera.put("level", hwl);
                                } catch(JSONException ignored) {}
                            }
                            continue;
                        }
                        else if(co instanceof Long)
                            continue;
                        else if(co instanceof Float)
                            continue;
                        else if(co instanceof Range) {
                            Range ra = (Range)co;
                            Object o1 = ra.getLower();
                            Object o2 = ra.getUpper();
                            boolean supported = (o1 instanceof Integer && o2 instanceof Integer) ||
                                    (o1 instanceof Long && o2 instanceof Long) ||
                                    (o1 instanceof Float && o2 instanceof Float);
                            continue;
                        }
                        else if(co instanceof Range[]) {
                            if(key == CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES) {
                                JSONArray ao = new JSONArray();
                                Range[] arr = (Range[])co;
                                for(Range ra : arr) {
                                    int fl, fh;
                                    // These Integer casts hold because this key stores integer
                                    // ranges.
                                    fl = (Integer)ra.getLower();
                                    fh = (Integer)ra.getUpper();
                                    JSONObject jo = new JSONObject();
                                    try {
                                        jo.put("l", fl);
                                        jo.put("h", fh);
                                    } catch(JSONException ignored) {}
                                    ao.put(jo);
                                }
                                try {
                                    camera.put("fpsRanges", ao);
                                } catch(JSONException ignored) {}
                            }
                            continue;
                        }
                        else if(co instanceof Rect) {
                            continue;
                        }
                        else if(co instanceof Rect[]) {
                            continue;
                        }
                        else if(co instanceof Size) {
                            continue;
                        }
                        else if(co instanceof Size[]) {
                            continue;
                        }
                        else if(co instanceof SizeF) {
                            continue;
                        }
                        else if(co instanceof SizeF[]) {
                            continue;
                        }
                        else if(co instanceof ColorSpaceTransform) {
                            continue;
                        }
                        else if(co instanceof BlackLevelPattern) {
                            continue;
                        }
                        else if(co instanceof StreamConfigurationMap) {
                            if(key == CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) {
                                Size[] sreso = ((StreamConfigurationMap)co).getOutputSizes(SurfaceTexture.class);
                                JSONArray ja = new JSONArray();
                                if(sreso != null) {
                                    for(Size size : sreso) {
                                        int width = size.getWidth();
                                        int height = size.getHeight();
                                        // Each size becomes a string such as "1280x720" for a
                                        // width of 1280 and a height of 720.
                                        ja.put(width + "x" + height);
                                    }
                                }
                                try {
                                    camera.put("resolutions", ja);
                                } catch(JSONException ignored) {}
                            }
                            continue;
                        }
                        else if(Build.VERSION.SDK_INT >= 31 && co instanceof MultiResolutionStreamConfigurationMap) {
                            continue;
                        }
                        else if(Build.VERSION.SDK_INT >= 29 && co instanceof MandatoryStreamCombination[]) {
                            continue;
                        }
                        else if(Build.VERSION.SDK_INT >= 33 && co instanceof DynamicRangeProfiles) {
                            continue;
                        }
                        else if(Build.VERSION.SDK_INT >= 34 && co instanceof ColorSpaceProfiles) {
                            continue;
                        }
                        else if(Build.VERSION.SDK_INT >= 32 && co instanceof DeviceStateSensorOrientationMap) {
                            continue;
                        }
                        else if(Build.VERSION.SDK_INT >= 30 && co instanceof Capability[]) {
                            continue;
                        }
                        else if(co instanceof Rational) {
                            continue;
                        }
                        else {
                            String cn = co.getClass().toString();
                            continue;
                        }
                    }
                }
            } catch(CameraAccessException ignored) {}
            try {
                camera.put("id", id);
            } catch(JSONException ignored) {}
            cams.put(camera);
        }
        try {
            output.put("cameras", cams);
        } catch(JSONException ignored) {}
        return output;
    }

    /**
     * Maps the platform hardware-level constants to short names; any other value, such as 7, gives
     * "unknown:7".
     */
    public static String levelName(int l) {
        String out = "unknown:" + l;
        switch(l) {
            case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED:
                out = "limited";
                break;
            case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL:
                out = "full";
                break;
            case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY:
                out = "legacy";
                break;
            case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_3:
                out = "level_3";
                break;
            case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL:
                out = "external";
                break;
        }
        return out;
    }
}
