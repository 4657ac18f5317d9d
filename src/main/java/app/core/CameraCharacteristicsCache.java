/*
 * Caches one camera's CameraCharacteristics lookups and lazily builds a stream-configuration
 * wrapper from the scaler map. The constructor picks the accessor class by SDK level, with 28 and
 * up getting CharacteristicsAccessor28. getCharacteristic reads through the accessor's target and
 * fills the map. getStreamConfigurationMap uses getCharacteristic once and keeps the wrapper in
 * streamConfigs.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;

import java.util.HashMap;

public final class CameraCharacteristicsCache {

	/**
	 * Built on the first call to getStreamConfigurationMap and returned as-is on later calls.
	 */
	public ViewModelProviderFactory streamConfigs = null;

	public final MultiAdapter accessor;
	public final String cameraId;

	/**
	 * Maps keys to non-null values and is read and written only while holding this instance's
	 * lock.
	 */
	public final HashMap cache;

	public CameraCharacteristicsCache(CameraCharacteristics cameraCharacteristics, String str) {
		this.cache = new HashMap<>();

		if (Build.VERSION.SDK_INT >= 28) {
			this.accessor = new CharacteristicsAccessor28(5, cameraCharacteristics);
		}
		else {
			this.accessor = new MultiAdapter(5, cameraCharacteristics);
		}
		this.cameraId = str;
	}

	public final Object getCharacteristic(CameraCharacteristics.Key key) {
		// Sensor orientation is always read directly, bypassing the cache
		if (key.equals(CameraCharacteristics.SENSOR_ORIENTATION)) {
			return ((CameraCharacteristics) this.accessor.target).get(key);
		}

		Object cached;
		// A null value is returned but never stored, so a missing key is queried again on every
		// call.
		synchronized (this) {
			cached = this.cache.get(key);
			if (cached == null) {
				Object value = ((CameraCharacteristics) this.accessor.target).get(key);
				if (value != null) {
					this.cache.put(key, value);
				}
				return value;
			}
		}
		return cached;
	}

	public final ViewModelProviderFactory getStreamConfigurationMap() {
		if (this.streamConfigs == null) {
			StreamConfigurationMap streamMap;
			try {
				streamMap = (StreamConfigurationMap) this.getCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
			}
			catch (NullPointerException | AssertionError e) {
				throw new IllegalArgumentException(e.getMessage());
			}

			if (streamMap == null) {
				throw new IllegalArgumentException("StreamConfigurationMap is null!");
			}
			TaggedHolder4 wrapper = new TaggedHolder4(this.cameraId, 17);
			this.streamConfigs = new ViewModelProviderFactory(streamMap, wrapper);
		}
		return this.streamConfigs;
	}
}
