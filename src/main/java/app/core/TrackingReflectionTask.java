/*
 * Settings task that invokes a reflected static method with the config handle and the
 * limited-tracking flag. It stores the returned long into the DeviceInfoMessage held by the shared
 * builder.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;

public final class TrackingReflectionTask extends SettingsBaseTask {
    public final boolean trackingLimited;

    public TrackingReflectionTask(RequestConfig requestConfig, TaskListener taskListener, int i) {
        // The two string constants and 61 go to SettingsBaseTask as is.
        super(requestConfig, "dX06Fls5idqgQp2Q0AyXumriu5IrYF5E5esfObgzR5ftEXiNsSl4lbLxJh6DOYsi", "dGPa5vTvoujvI8Yq3wV0lYYwX3fOX0BuYhitxgE1WSG=", taskListener, i, 61);
        // The flag is copied once here, so later changes to requestConfig do not reach applyValue.
        this.trackingLimited = requestConfig.trackingStatus.limited;
    }

    @Override // app.core.SettingsBaseTask
    public final void applyValue() throws IllegalAccessException, InvocationTargetException {
        // A null target means a static call; a non-Long result throws ClassCastException and a
        // null one throws NullPointerException.
        long longValue = ((Long) method.invoke(null, config.handle, Boolean.valueOf(this.trackingLimited))).longValue();
        // Holding the builder's lock keeps ensureMutable and the write together against any other
        // thread locking the same builder.
        synchronized (this.builder) {
            Builder builder = this.builder;
            builder.ensureMutable();
            DeviceInfoMessage.setValue((DeviceInfoMessage) builder.instance, longValue);
        }
    }
}
