package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.os.StatFs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Information about a camera device: platform and versions, maker and model, app version,
 * networks, battery and free storage. The device side fills it with {@link #collect} and sends
 * it ("deviceinfo"); the remote side reads the message with {@link #fromJson}. The remote screen
 * reads the same values under its own names (osName, batteryLevel, plugType...).
 */
public class DeviceInfo {
    /** SDK level of this phone. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /** App transport codes by Android NetworkCapabilities transport. */
    private static final int[][] TRANSPORTS = {
            {NetworkCapabilities.TRANSPORT_WIFI, 1},
            {NetworkCapabilities.TRANSPORT_BLUETOOTH, 2},
            {NetworkCapabilities.TRANSPORT_CELLULAR, 3},
            {NetworkCapabilities.TRANSPORT_ETHERNET, 4},
            {NetworkCapabilities.TRANSPORT_USB, 5}};

    public String platform = "android";
    public String androidVersion = "";
    public int androidSdk;
    public String manufacturer = "";
    public String model = "";
    public String appVersion = "";
    public String appVersionName = "";
    /** Networks of the device ({@link NetworkInfo2}). */
    public ArrayList networks = new ArrayList();
    public float batteryPct = -1f;
    public int batteryStatus;
    public int batteryPlug;
    /** Battery temperature in degrees Celsius. */
    public float batteryTemp;
    public long availableSizeBytes = -1L;

    // Names the remote screen reads.
    public String osName = "android";
    public String osVersion = "";
    public float batteryLevel = -1f;
    public int plugType;
    public float temperature;
    public long availableStorage = -1L;

    /** Copies the device-side values to the names the remote screen reads. */
    private void mirror() {
        this.osName = this.platform;
        this.osVersion = this.androidVersion;
        this.batteryLevel = this.batteryPct;
        this.plugType = this.batteryPlug;
        this.temperature = this.batteryTemp;
        this.availableStorage = this.availableSizeBytes;
    }

    /** Information about this phone, with the free space of the app's storage. */
    public static DeviceInfo collect(Context context) {
        DeviceInfo info = new DeviceInfo();
        info.androidVersion = Build.VERSION.RELEASE;
        info.androidSdk = Build.VERSION.SDK_INT;
        info.manufacturer = Build.MANUFACTURER;
        info.model = Build.MODEL;
        try {
            PackageInfo pkg = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.appVersion = String.valueOf(Build.VERSION.SDK_INT >= 28 ? pkg.getLongVersionCode() : pkg.versionCode);
            info.appVersionName = pkg.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Unknown versions stay empty.
        }
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level >= 0 && scale > 0) {
                info.batteryPct = level * 100f / scale;
            }
            info.batteryStatus = battery.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            info.batteryPlug = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            info.batteryTemp = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        }
        StatFs stat = new StatFs(context.getFilesDir().getPath());
        info.availableSizeBytes = stat.getAvailableBytes();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network activeNetwork = cm.getActiveNetwork();
            for (Network network : cm.getAllNetworks()) {
                NetworkInfo2 net = new NetworkInfo2();
                net.active = network.equals(activeNetwork);
                NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                if (caps != null) {
                    for (int[] t : TRANSPORTS) {
                        if (caps.hasTransport(t[0])) {
                            net.transports.add(t[1]);
                        }
                    }
                }
                LinkProperties link = cm.getLinkProperties(network);
                if (link != null) {
                    for (LinkAddress address : link.getLinkAddresses()) {
                        net.localIps.add(address.getAddress().getHostAddress());
                    }
                }
                info.networks.add(net);
            }
        }
        info.mirror();
        return info;
    }

    /** Reads a "deviceinfo" message of a device. */
    public static DeviceInfo fromJson(JSONObject json) {
        DeviceInfo info = new DeviceInfo();
        info.platform = json.optString("platform", "android");
        info.androidVersion = json.optString("aver");
        info.androidSdk = json.optInt("asdk");
        info.manufacturer = json.optString("manufacturer");
        info.model = json.optString("model");
        info.appVersion = json.optString("appver");
        info.appVersionName = json.optString("appverstr");
        JSONArray networks = json.optJSONArray("networks");
        if (networks != null) {
            for (int i = 0; i < networks.length(); i++) {
                JSONObject n = networks.optJSONObject(i);
                if (n == null) {
                    continue;
                }
                NetworkInfo2 net = new NetworkInfo2();
                net.active = n.optBoolean("active");
                JSONArray transports = n.optJSONArray("transports");
                for (int j = 0; transports != null && j < transports.length(); j++) {
                    net.transports.add(transports.optInt(j));
                }
                JSONArray ips = n.optJSONArray("localIps");
                for (int j = 0; ips != null && j < ips.length(); j++) {
                    net.localIps.add(ips.optString(j));
                }
                info.networks.add(net);
            }
        }
        info.batteryPct = (float) json.optDouble("batteryPct", -1);
        info.batteryStatus = json.optInt("batteryStatus");
        info.batteryPlug = json.optInt("batteryPlug");
        info.batteryTemp = (float) json.optDouble("batteryTemp", 0);
        info.availableSizeBytes = json.optLong("availableSizeBytes", -1L);
        info.mirror();
        return info;
    }
}
