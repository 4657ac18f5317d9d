/*
 * One class in three roles chosen by constructor, with the same fields holding different objects
 * in each role. The Context constructor makes an orientation reader: start, stop, enableListening,
 * disableListening and getRotation drive an OrientationWatcher, and setListener registers a
 * ValueListener and TaskExecutor that notifyListener posts values to. The Event2 constructor wraps
 * an image source: each Event2 call is forwarded under lock, and acquired images are counted and
 * wrapped so their close reaches the ImageCloseHandler. The no-argument and CaptureSettings
 * constructors make a builder whose surfaces, options, callbacks and tags build() turns into a
 * CaptureSettings. Each method casts fields to its own role's types, so on another role's instance
 * it can fail with a ClassCastException.
 */
package app.core;

import android.content.Context;
import android.util.ArrayMap;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

public final class CameraImageReader implements Event2
{
    public static final int DEFAULT_VALUE = 0;
    /**
     * Image-source role: private monitor for delegate calls; builder role: the HashSet of
     * surfaces; orientation role: the Context.
     */
    public final Object lock;
    /**
     * Image-source role: the wrapped Event2; builder role: the MutableOptions; orientation role:
     * the OrientationWatcher.
     */
    public Object delegate;
    /**
     * Image-source role: count of images handed out; builder role: template type, -1 until set;
     * orientation role: the last computed rotation.
     */
    public int pendingCount;
    /**
     * Image-source role: the Surface taken at construction and released by close; builder role:
     * the ArrayList of callbacks; orientation role: the TaskExecutor set by setListener.
     */
    public Object surface;
    /**
     * Image-source role: the ImageCloseHandler attached to each acquired image; orientation role:
     * the monitor guarding listener, executor, enabled and pendingCount; the builder constructors
     * leave it null.
     */
    public Object syncLock;
    /**
     * Orientation role: whether watching is on; image-source role: set by cancelAndClose; builder
     * role: the flag copied into CaptureSettings.
     */
    public boolean enabled;
    /**
     * Builder role: the MutableTagBundle of tags; orientation role: the ValueListener set by
     * setListener.
     */
    public Object config;
    
    /**
     * Orientation role; the watcher is handed this reader, and pendingCount starts at 0, which
     * getRotation returns until a reading is known.
     */
    public CameraImageReader(final Context context) {
        this.lock = context;
        this.syncLock = new Object();
        this.enabled = false;
        this.pendingCount = 0;
        this.delegate = new OrientationWatcher(this, context);
    }
    
    /**
     * Image-source role; the Surface is fetched once here so close can release it, while
     * getSurface asks the delegate each time.
     */
    public CameraImageReader(final Event2 additionalData) {
        this.lock = new Object();
        this.pendingCount = 0;
        this.enabled = false;
        this.syncLock = new ImageCloseHandler(1, this);
        this.delegate = additionalData;
        this.surface = additionalData.getSurface();
    }
    
    /**
     * Goes through addItem, so items already present, or repeated in the collection, are added
     * once.
     */
    public final void addAllItems(final Collection collection) {
        final Iterator<CaptureListener> iterator = collection.iterator();
        while (iterator.hasNext()) {
            this.addItem(iterator.next());
        }
    }
    
    @Override
    public final ImageHandle acquireImage() {
        // Each non-null image raises pendingCount and is returned wrapped in a TrackedImage with
        // the ImageCloseHandler as close listener; a null from the delegate is returned without
        // counting.
        synchronized (this.lock) {
            final ImageHandle b = ((Event2) this.delegate).acquireImage();
            ImageWrapper o;
            if (b != null) {
                ++this.pendingCount;
                o = new TrackedImage(b);
                o.addCloseListener((ImageCloseHandler) this.syncLock);
            }
            else {
                o = null;
            }
            return o;
        }
    }
    
    public final void addItem(final CaptureListener listener) {
        // Duplicates are detected by equals on the callback list; the order of first insertion is
        // kept.
        if (((ArrayList) this.surface).contains(listener)) {
            return;
        }
        ((ArrayList) this.surface).add(listener);
    }
    
    @Override
    public final void close() {
        // The captured Surface is released before the delegate closes, both under lock so no
        // acquire runs in between.
        synchronized (this.lock) {
            final Surface o = (Surface) this.surface;
            if (o != null) {
                o.release();
            }
            ((Event2) this.delegate).close();
        }
    }
    
    public final void applySettings(final Resolution resolution) {
        for (final OptionKey optionKey : (Set<OptionKey>) resolution.getOptionKeys()) {
            final MutableOptions delegate = (MutableOptions)this.delegate;
            try {
                delegate.getOption(optionKey);
            }
            catch (IllegalArgumentException ex) {}
            // Each key is written into the MutableOptions delegate with the priority the source
            // holds for it.
            final Object value = resolution.getOption(optionKey);
            final MutableOptions delegate2 = (MutableOptions)this.delegate;
            delegate2.putOption(optionKey, resolution.getPriority(optionKey), value);
        }
    }
    
    @Override
    public final int getFormat() {
        synchronized (this.lock) {
            return ((Event2) this.delegate).getFormat();
        }
    }
    
    public final CaptureSettings build() {
        final Object h = CaptureSettings.DEFAULT;
        // Builder role: surfaces, callbacks and tags go into new collections, so later changes to
        // those in this builder do not reach the returned settings.
        final ArrayList list = new ArrayList((HashSet) this.lock);
        final OptionsFactory a = OptionsFactory.copyOf((MutableOptions)this.delegate);
        final int pendingCount = this.pendingCount;
        final ArrayList list2 = new ArrayList((ArrayList) this.surface);
        final boolean enabled = this.enabled;
        final TagBundle b = TagBundle.EMPTY;
        final ArrayMap arrayMap = new ArrayMap();
        final TagBundle f = (MutableTagBundle)this.config;
        for (final String s : (Set<String>) f.map.keySet()) {
            arrayMap.put(s, f.map.get(s));
        }
        // syncLock is passed as the ResultHolder; the builder constructors leave it null.
        return new CaptureSettings(list, a, pendingCount, list2, enabled, new TagBundle(arrayMap), (ResultHolder) this.syncLock);
    }
    
    /** Same as build: the capture configuration collected by this builder. */
    public final CaptureSettings toCaptureConfig() {
        return this.build();
    }

    public final int getCurrentValue() {
        // Read under syncLock, the same monitor getRotation writes pendingCount under.
        synchronized (this.syncLock) {
            return this.pendingCount;
        }
    }
    
    @Override
    public final int getHeight() {
        synchronized (this.lock) {
            return ((Event2) this.delegate).getHeight();
        }
    }
    
    @Override
    public final Surface getSurface() {
        synchronized (this.lock) {
            return ((Event2) this.delegate).getSurface();
        }
    }
    
    @Override
    public final int getWidth() {
        synchronized (this.lock) {
            return ((Event2) this.delegate).getWidth();
        }
    }
    
    public final void notifyListener(final int n) {
        synchronized (this.syncLock) {
            // The executor set by setListener; until one is set, the value is dropped.
            final TaskExecutor executor = (TaskExecutor)this.surface;
            if (executor != null) {
                executor.execute(new BleTask(this, n, 5));
            }
        }
    }
    
    @Override
    public final void clearImageListener() {
        synchronized (this.lock) {
            ((Event2) this.delegate).clearImageListener();
        }
    }
    
    public final void cancelAndClose() {
        synchronized (this.lock) {
            // enabled records the close request; close runs here only when pendingCount is 0,
            // otherwise the delegate is left open while images are still out.
            this.enabled = true;
            ((Event2) this.delegate).clearImageListener();
            if (this.pendingCount == 0) {
                this.close();
            }
        }
    }
    
    public final void setListener(final ValueListener listener, final TaskExecutor executor) {
        synchronized (this.syncLock) {
            // If already enabled, the current value is posted at once so a new listener need not
            // wait for the next change; notifyListener re-enters syncLock, which Java monitors
            // allow.
            this.config = listener;
            this.surface = executor;
            if (this.enabled) {
                this.notifyListener(this.pendingCount);
            }
        }
    }
    
    public final void enableListening() {
        // Unlike start, enables the watcher without checking canDetectOrientation.
        synchronized (this.syncLock) {
            ((OrientationWatcher)this.delegate).enable();
            this.enabled = true;
        }
    }
    
    public final void disableListening() {
        synchronized (this.syncLock) {
            ((OrientationWatcher)this.delegate).disable();
            this.enabled = false;
        }
    }
    
    @Override
    public final int getCapacity() {
        synchronized (this.lock) {
            return ((Event2) this.delegate).getCapacity();
        }
    }
    
    @Override
    public final void setImageListener(final EventListener2 eventListener2, final Executor executor) {
        // The caller's listener is wrapped in a ModalTask tied to this reader before it reaches
        // the delegate.
        synchronized (this.lock) {
            ((Event2) this.delegate).setImageListener(new ModalTask(this, 3, eventListener2), executor);
        }
    }
    
    @Override
    public final ImageHandle acquireNextImage() {
        synchronized (this.lock) {
            // Same counting and wrapping as acquireImage.
            final ImageHandle y = ((Event2) this.delegate).acquireNextImage();
            ImageWrapper o;
            if (y != null) {
                ++this.pendingCount;
                o = new TrackedImage(y);
                o.addCloseListener((ImageCloseHandler) this.syncLock);
            }
            else {
                o = null;
            }
            return o;
        }
    }
    
    public CameraImageReader() {
        this.lock = new HashSet();
        this.delegate = MutableOptions.create();
        // -1 marks the template type as not set.
        this.pendingCount = -1;
        this.surface = new ArrayList();
        this.enabled = false;
        this.config = MutableTagBundle.create();
    }
    
    public CameraImageReader(final CaptureSettings settings) {
        // Surfaces are kept in a HashSet, so duplicates in settings.surfaces merge into one.
        this.lock = new HashSet();
        this.delegate = MutableOptions.create();
        this.pendingCount = -1;
        final ArrayList list = new ArrayList();
        this.surface = list;
        this.enabled = false;
        this.config = MutableTagBundle.create();
        ((Set) this.lock).addAll(settings.surfaces);
        this.delegate = MutableOptions.from(settings.options);
        this.pendingCount = settings.templateType;
        list.addAll(settings.callbacks);
        this.enabled = settings.enabled;
        // Tags are copied into a new map, so this builder's tag edits do not touch settings.tags.
        final ArrayMap map = new ArrayMap();
        final TagBundle tags = settings.tags;
        for (final String s : (Set<String>) tags.map.keySet()) {
            map.put(s, tags.map.get(s));
        }
        this.config = new MutableTagBundle(map);
    }

    /** Orientation mode: starts watching the device orientation. */
    public final void start() {
        synchronized (this.syncLock) {
            OrientationWatcher watcher = (OrientationWatcher) this.delegate;
            // enabled becomes true even when the watcher cannot detect orientation and so stays
            // off.
            if (watcher.canDetectOrientation()) {
                watcher.enable();
            }
            this.enabled = true;
        }
    }

    /** Orientation mode: stops watching the device orientation. */
    public final void stop() {
        synchronized (this.syncLock) {
            ((OrientationWatcher) this.delegate).disable();
            this.enabled = false;
        }
    }

    /**
     * Orientation mode: the display rotation (Surface.ROTATION_0..ROTATION_270) that matches the
     * latest orientation reading, as CameraX's RotationProvider maps it (315..45 degrees is 0,
     * 45..135 is 270, 135..225 is 180, 225..315 is 90). While no reading is known the last value
     * is kept. The value is stored as the current value.
     */
    public final int getRotation() {
        // Example: a reading of 100 degrees fails the first three tests and gives ROTATION_270,
        // 200 gives ROTATION_180, 350 gives ROTATION_0. The reading is taken before syncLock is
        // entered.
        int degrees = ((OrientationWatcher) this.delegate).orientation;
        synchronized (this.syncLock) {
            if (degrees != android.view.OrientationEventListener.ORIENTATION_UNKNOWN) {
                int rotation;
                if (degrees >= 315 || degrees < 45) {
                    rotation = android.view.Surface.ROTATION_0;
                } else if (degrees >= 225) {
                    rotation = android.view.Surface.ROTATION_90;
                } else if (degrees >= 135) {
                    rotation = android.view.Surface.ROTATION_180;
                } else {
                    rotation = android.view.Surface.ROTATION_270;
                }
                this.pendingCount = rotation;
            }
            return this.pendingCount;
        }
    }
}
