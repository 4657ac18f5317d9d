/*
 * Merges several camera session configurations into one and checks that they fit together. Each
 * add folds one SessionSettings into the shared capture reader and collections: it keeps the
 * higher-priority template and merges the target range, modes, tags, callbacks, outputs and
 * surfaces, setting valid to false on any conflict. build rejects an invalid merge with
 * IllegalArgumentException. Otherwise it sorts the outputs when ordering is enabled and copies
 * each collection into a new SessionSettings.
 */
package app.core;

import android.hardware.camera2.params.InputConfiguration;
import android.util.Range;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ValidatingSessionBuilder extends AsyncLogsClient {
    public boolean hasPriority = false;
    public boolean valid = true;
    public final SurfaceOrder sortOptions = new SurfaceOrder(3);
    public final ArrayList callbacks = new ArrayList();

    public final void add(SessionSettings config) {
        CaptureSettings source = config.captureSettings;
        int templateType = source.templateType;
        CameraImageReader reader = (CameraImageReader) this.handlerThread;
        // A template of -1 is skipped. Otherwise the reader keeps whichever of its current
        // template and the new one sits later in TEMPLATE_PRIORITY. For example, with the list [1,
        // 3] and the reader holding 3, adding 1 leaves 3, because index 0 is less than index 1.
        if (templateType != -1) {
            this.hasPriority = true;
            int pendingCount = reader.pendingCount;
            Integer integer = templateType;
            List priorities = SessionSettings.TEMPLATE_PRIORITY;
            reader.pendingCount = priorities.indexOf(integer) < priorities.indexOf(Integer.valueOf(pendingCount)) ? pendingCount : templateType;
        }
        OptionKey key = CaptureSettings.TARGET_RANGE;
        Object value = RangeDefaults.UNSPECIFIED;
        OptionReader sourceOptions = source.options;
        // If retrieve throws IllegalArgumentException, the range stays UNSPECIFIED.
        try {
            value = sourceOptions.retrieve(key);
        } catch (IllegalArgumentException e) {
            // ignore
        }
        Range range = (Range) value;
        Objects.requireNonNull(range);
        Range defaultRange = RangeDefaults.UNSPECIFIED;
        // An unspecified range leaves the reader untouched. A specified range is stored when the
        // reader has none yet. If the reader already holds a different range, such as 15-30
        // against 30-30, the configurations conflict and valid becomes false.
        if (!range.equals(defaultRange)) {
            OptionReader targetOptions = (MutableOptions) reader.delegate;
            OptionKey key1 = CaptureSettings.TARGET_RANGE;
            Object existing;
            try {
                existing = targetOptions.retrieve(key1);
            } catch (IllegalArgumentException e) {
                existing = defaultRange;
            }
            if (((Range) existing).equals(defaultRange)) {
                OptionKey key2 = CaptureSettings.TARGET_RANGE;
                ((MutableOptions) reader.delegate).insert(key2, range);
            } else {
                OptionReader targetOptions2 = (MutableOptions) reader.delegate;
                OptionKey key3 = CaptureSettings.TARGET_RANGE;
                Object current = RangeDefaults.UNSPECIFIED;
                try {
                    current = targetOptions2.retrieve(key3);
                } catch (IllegalArgumentException e) {
                    // ignore
                }
                if (!((Range) current).equals(range)) {
                    this.valid = false;
                    Logger4.log("ValidatingBuilder");
                }
            }
        }
        // Only non-zero primary and secondary modes are inserted into the reader's options.
        int firstCode = source.getPrimaryMode();
        if (firstCode != 0) {
            if (firstCode != 0) {
                OptionKey firstKey = ConfigOptions.PRIMARY_MODE;
                Integer integer = firstCode;
                ((MutableOptions) reader.delegate).insert(firstKey, integer);
            }
        }
        int secondCode = source.getSecondaryMode();
        if (secondCode != 0) {
            if (secondCode != 0) {
                OptionKey secondKey = ConfigOptions.SECONDARY_MODE;
                Integer integer = secondCode;
                ((MutableOptions) reader.delegate).insert(secondKey, integer);
            }
        }
        CaptureSettings sourceCopy = config.captureSettings;
        // Tags and the device, session and capture callbacks accumulate across calls, and the
        // ArrayLists keep any duplicates.
        TagSet tags = sourceCopy.tags;
        ((MutableTagSet) reader.config).values.putAll(tags.values);
        ((ArrayList) this.executor).addAll(config.deviceCallbacks);
        ((ArrayList) this.dbClient).addAll(config.sessionCallbacks);
        reader.addAllItems(sourceCopy.callbacks);
        ((ArrayList) this.sfCallbacks).addAll(config.captureCallbacks);
        // Error listeners are gathered here, and build creates a cleanup callback only if at least
        // one was collected.
        ErrorListener extra = config.errorListener;
        if (extra != null) {
            this.callbacks.add(extra);
        }
        // A later non-null input configuration takes the place of an earlier one.
        InputConfiguration inputConfiguration = config.inputConfiguration;
        if (inputConfiguration != null) {
            this.btCallbacks = inputConfiguration;
        }
        // Outputs go into a LinkedHashSet, so repeated outputs are dropped and the insertion order
        // is kept for build.
        Set contextSet = (LinkedHashSet) this.context;
        contextSet.addAll(config.outputs);
        Set lockSet = (HashSet) reader.lock;
        lockSet.addAll(Collections.unmodifiableList(source.surfaces));
        // every surface the capture settings use must belong to one of the outputs
        ArrayList list = new ArrayList();
        // The check covers every output and surface merged so far, not only this call's. Once
        // valid is false, no later add sets it back to true.
        for (OutputEntry item : (Set<OutputEntry>) contextSet) {
            list.add(item.surface);
            for (ManagedSurface surface : (List<ManagedSurface>) item.sharedSurfaces) {
                list.add(surface);
            }
        }
        if (!list.containsAll(lockSet)) {
            Logger4.log("ValidatingBuilder");
            this.valid = false;
        }
        // Only one primary output is allowed. The first one is kept, the same object again is
        // accepted, and a different object makes the merge invalid.
        OutputEntry primary = config.primaryOutput;
        if (primary != null) {
            OutputEntry existing = (OutputEntry) this.pendingEntries;
            if (existing != primary && existing != null) {
                Logger4.log("ValidatingBuilder");
                this.valid = false;
            } else {
                this.pendingEntries = primary;
            }
        }
        reader.applySettings(sourceOptions);
    }

    public final SessionSettings build() {
        if (!this.valid) {
            throw new IllegalArgumentException("Unsupported session configuration combination");
        }
        // Outputs are copied in insertion order and sorted with SurfaceComparator only when
        // sortOptions is enabled.
        ArrayList list = new ArrayList((LinkedHashSet) this.context);
        SurfaceOrder options = this.sortOptions;
        if (options.enabled) {
            Collections.sort(list, new SurfaceComparator(options));
        }
        CleanupCallback cleanup = !this.callbacks.isEmpty() ? new CleanupCallback(4, this) : null;
        // Each callback list is copied into a new ArrayList, so later adds do not change the lists
        // of a SessionSettings that was already built.
        SessionSettings output = new SessionSettings(list, new ArrayList((ArrayList) this.executor), new ArrayList((ArrayList) this.dbClient), new ArrayList((ArrayList) this.sfCallbacks), ((CameraImageReader) this.handlerThread).toCaptureConfig(), cleanup, (InputConfiguration) this.btCallbacks, (OutputEntry) this.pendingEntries);
        return output;
    }
}
