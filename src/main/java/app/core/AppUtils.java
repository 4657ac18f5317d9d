/*
 * Static helpers for an Android app: hex encoding, dp conversion, Bundle reads that branch on API
 * level, Intent copying, debug strings for Bundles and Cursors, byte and duration formatting,
 * random token generation, and queries to system services for exit reasons, installer, display
 * rotation and battery optimization. The methods hold no shared mutable state and are independent
 * of each other. generateToken builds on toHex, formatSize delegates to formatBytes, and the three
 * battery wrappers delegate to isBatteryOptimizationEnabled.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PowerManager;
import android.util.TypedValue;
import android.view.Display;
import android.view.Surface;
import android.widget.Toast;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public abstract class AppUtils {

	public static final Selector DEFAULT_SELECTOR = new Selector(14);

	/**
	 * Each byte becomes two uppercase hex digits, high nibble first, so the output is twice the
	 * input length. An empty array gives an empty string. Masking with 0xFF turns a signed byte
	 * into 0–255 before it is split: byte -1 becomes 255, then nibbles 15 and 15, giving "FF".
	 */
	public static String toHex(byte[] a) {
		int L = a.length;
		char[] hexArray = "0123456789ABCDEF".toCharArray();
		char[] c = new char[L * 2];
		for (int i = 0; i < L; ++i) {
			int v = a[i] & 0xFF;
			c[i * 2] = hexArray[(v >> 4) & 0xF];
			c[i * 2 + 1] = hexArray[v & 0xF];
		}
		return new String(c);
	}

	/**
	 * Converts density independent pixels to integer pixels.
	 *
	 * @param dp Density independent pixels to be converted.
	 *
	 * @return Density independent pixels as integer pixels according to the context.
	 */
	public static int dpToPx(Context context, int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
	}

	/**
	 * On API 34 and later the typed lookup in ApiHelper is used. Older versions read the value
	 * untyped and keep it only when it is an instance of clazz. A missing or wrong-typed entry
	 * therefore yields null instead of a ClassCastException.
	 */
	public static Parcelable getParcelableCompat(
			final Bundle intent,
			final String name,
			final Class clazz
	) {
		Parcelable p = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			p = ApiHelper.getParcelable(
					intent,
					name,
					clazz
			);
		} else {
			final Object savedParcelable = intent.getParcelable(name);
			if (clazz.isInstance(savedParcelable)) {
				p = (Parcelable) savedParcelable;
			}
		}

		return p;
	}

	/**
	 * Same split as getParcelableCompat. Below API 34 the isInstance check turns a missing or
	 * wrong-typed value into null.
	 */
	public static Serializable getSerializableCompat(Bundle surveyBundle, String key, Class clazz) {

		final Serializable ser;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			ser = ApiHelper.getSerializable(surveyBundle, key, clazz);
		} else {
			Serializable serializable = surveyBundle.getSerializable(key);
			ser = clazz.isInstance(serializable) ? serializable : null;
		}
		return ser;
	}

	/**
	 * Extras, action, data with type, and categories are copied; nothing else about src is.
	 * setDataAndType sets both values in one call because Intent.setData and setType each clear
	 * the other. Extras and categories are added to whatever dest already holds.
	 */
	public static void copyIntent(Intent src, Intent dest) {
		dest.putExtras(src);
		dest.setAction(src.getAction());
		dest.setDataAndType(src.getData(), src.getType());
		Set<String> categories = src.getCategories();
		if(categories != null) {
			for (String c : categories) {
				dest.addCategory(c);
			}
		}
	}

	/**
	 * Each entry becomes "key => value (SimpleClassName), ", trailing separator included. An empty
	 * bundle gives "" and a null bundle gives "null". Only Bundles found directly inside an
	 * ArrayList are expanded recursively, with list items joined by "|". Every other value, nested
	 * Bundles included, goes through toString.
	 */
	public static String bundleToString(Bundle b) {
		StringBuilder dLog = new StringBuilder();
		if (b != null) {
			for (var key : b.keySet()) {
				var value = b.get(key);
				// Now body may contain several objects: nested bundles, arrays, arrayLists, scalar types (bool, int..),
				// custom serializable and parcelable entities.
				var vClass = value != null ? value.getClass().getSimpleName() : "null";

				var vs = "null";
				if (value instanceof java.util.ArrayList) {
					StringBuilder arLog = new StringBuilder();
					for (var item : (java.util.ArrayList)value) {
						if (arLog.length() > 0) arLog.append("|");
						if (item instanceof Bundle) {
							arLog.append(bundleToString((Bundle)item));
						} else {
							arLog.append(item != null ? item.toString() : "null");
						}
					}
					vs = "[" + arLog + "]";
				} else if(value != null) {
					vs = value.toString();
				}

				dLog.append(String.format(Locale.ENGLISH, "%s => %s (%s), ", key, vs, vClass));
			}
		} else {
			dLog.append("null");
		}
		return dLog.toString();
	}

	/**
	 * Picks the first unit i where bytes < 1024^(i+1), or the last unit when none fits, then
	 * divides by 1024^i. With units {"B","KB","MB"} and 1536 bytes, i=0 fails (1536 ≥ 1024) and
	 * i=1 passes, so 1536/1024 gives "1.5 KB". An empty units array returns null.
	 */
	public static String formatBytes(long bytes, String[] units) {
		for (int i=0; i<units.length; i++) {
			if (bytes < Math.pow(1024, i+1) || i==units.length-1) {
				return String.format(Locale.ENGLISH, "%.1f %s", bytes/Math.pow(1024, i), units[i]);
			}
		}
		return null;
	}

	public static String formatDuration(long nanos)
	{
		String[] units = new String[] {"ns", "\u00b5s", "ms", "s"};
		long minutes = nanos / (1000L*1000L*1000L*60);
		// Whole minutes are split off first, and only the sub-minute remainder is scaled through
		// ns, µs, ms and s by powers of 1000.
		nanos = nanos % (1000L*1000L*1000L*60);
		for (int i=0; i<units.length; i++) {
			if (nanos < Math.pow(1000, i+1) || i==units.length-1) {
				String result = String.format(Locale.ENGLISH, "%.1f %s", nanos/Math.pow(1000, i), units[i]);
				// Any duration of one minute or more returns only the whole minutes and drops the
				// remainder: 90 s gives "1 min". 1,500,000 ns has no minutes, reaches ms at i=2,
				// and gives "1.5 ms".
				return minutes == 0? result : String.format(Locale.ENGLISH, "%d min", minutes);
			}
		}
		return null;
	}



	/**
	 * Returns maxlen lowercase letters, or "" when maxlen ≤ 0. The seed is a random UUID plus the
	 * current time, hashed with MD5 into hex. If MD5 is unavailable, the raw seed is used instead.
	 */
	public static String generateToken(int maxlen) {
		String seedString = StringUtil.concat(UUID.randomUUID().toString(), Long.toString(System.currentTimeMillis()));
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] bytes = seedString.getBytes(StandardCharsets.UTF_8);
			byte[] mdbytes = md.digest(bytes);
			seedString = AppUtils.toHex(mdbytes);
		} catch (NoSuchAlgorithmException e) {
			// Do nothing. Use old seedString
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < maxlen; i++) {
			// char accumulator, so the sum wraps at 16 bits
			char c = 0;
			for (int j = 0; j < seedString.length(); j++) {
				// Position i weights every seed char by i+1 and XORs it with 0xE, so each position
				// gives a different sum. char is unsigned, so c % 26 stays in 0–25 and always maps
				// to 'a'..'z'.
				c += (seedString.charAt(j) * (i + 1)) ^ 0xE;
			}
			sb.append((char)('a' + (c % 26)));
		}

		return sb.toString();
	}

	/**
	 * Only API 30 and later query exit reasons. Older devices, a missing ActivityManager, or an
	 * IllegalArgumentException all produce an empty list, so callers never get null.
	 */
	public static List getRunningProcesses(Context context) {
		final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List result=null;
		if (activityManager != null) {
			try {
				result = android.os.Build.VERSION.SDK_INT < 30 ? null
						: ExitReasons.getHistoricalExitReasons(activityManager);
			} catch (IllegalArgumentException e) {
				// do nothing
			}
		}
		return result == null? Collections.emptyList() : result;
	}

	public static String getInstallerPackage(Context context) {
		// "<nof>" survives only when NameNotFoundException is thrown. The platform calls can
		// themselves return null when no installer is recorded.
		String result = "<nof>";
		try {
			final String packageName = context.getPackageName();
			final PackageManager packageManager = context.getPackageManager();
			result = android.os.Build.VERSION.SDK_INT < 30 ? packageManager.getInstallerPackageName(packageName)
					: packageManager.getInstallSourceInfo(packageName).getInstallingPackageName();
		} catch (PackageManager.NameNotFoundException ex) {
			// do nothing
		}
		return result;
	}

	/**
	 * From API 30 the display comes from context.getDisplay(). If that throws
	 * UnsupportedOperationException, the WindowManager's default display is used instead. A null
	 * display or ROTATION_0 returns 0; the other Surface constants map to 90, 180 and 270 degrees.
	 */
	public static int getDisplayRotation(ActionBarHost context) {
		Display display;
		try {
			display = android.os.Build.VERSION.SDK_INT >= 30? context.getDisplay() :
					context.getWindowManager().getDefaultDisplay();
		} catch (UnsupportedOperationException e) {
			// A context that is not tied to a display: the window's display is used.
			display = context.getWindowManager().getDefaultDisplay();
		}
		if (display == null) return 0;
		switch (display.getRotation()) {
			case Surface.ROTATION_90: return 90;
			case Surface.ROTATION_180: return 180;
			case Surface.ROTATION_270: return 270;
		}
		return 0;
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	public static boolean isBatteryOptimizationEnabled(Context context) {
		PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
		// Returns false below API 23, where per-app battery optimization does not exist. pm is
		// dereferenced without a null check.
		return android.os.Build.VERSION.SDK_INT >= 23 && !pm.isIgnoringBatteryOptimizations(context.getPackageName());
	}

	/** True while battery optimization still applies to the app, so it needs the exception. */
	public static boolean needsBatteryOptimizationException(Context context) {
		return isBatteryOptimizationEnabled(context);
	}

	/** Same as {@link #isBatteryOptimizationEnabled}. */
	public static boolean lacksBatteryOptimizationExemption(Context context) {
		return isBatteryOptimizationEnabled(context);
	}

	/** Same as {@link #isBatteryOptimizationEnabled}. */
	public static boolean checkBatteryOptimization(Context context) {
		return isBatteryOptimizationEnabled(context);
	}

	/** Same as {@link #formatBytes}. */
	public static String formatSize(long bytes, String[] units) {
		return formatBytes(bytes, units);
	}

	/**
	 * Describes the cursor's current row, so the cursor must already be positioned on a row. Each
	 * column's value is formatted by its field type. Blobs show as "blob", and any read error
	 * shows as "n/a".
	 */
	public static void dumpCursor(Cursor cursor) {
		StringBuilder dGroup = new StringBuilder();
		String[] cNames = cursor.getColumnNames();
		for (var cName : cNames) {
			var ci = cursor.getColumnIndex(cName);
			var ct = cursor.getType(ci);
			String cValue = null;
			try {
				cValue =
					ct == android.database.Cursor.FIELD_TYPE_STRING ? String.format(Locale.ENGLISH, "'%s'", cursor.getString(ci)) :
					ct == android.database.Cursor.FIELD_TYPE_BLOB ? "blob" :
					ct == android.database.Cursor.FIELD_TYPE_FLOAT ? String.format(Locale.ENGLISH, "%f", cursor.getFloat(ci)) :
					ct == android.database.Cursor.FIELD_TYPE_INTEGER ? "" + cursor.getLong(ci) :
					ct == android.database.Cursor.FIELD_TYPE_NULL ? "null" :
					"unknown";
			} catch (Exception ex) {
				// do nothing
			}
			cValue = cValue == null ? "n/a" : cValue;
			dGroup.append(String.format(Locale.ENGLISH, "%s: %s, ", cName, cValue));
		}
	}
}
