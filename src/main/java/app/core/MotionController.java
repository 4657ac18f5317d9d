package app.core;

import android.os.Handler;
import android.os.Looper;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Ties together the parts of the motion sensor service: the motion detector, the BLE scan manager
 * that hears nearby phones of the account, and the status publisher that answers the service's
 * messenger clients. Hold changes of the detector are published and shown in the notification.
 */
public final class MotionController {
    /** The service this controller runs in; its settings are read for "pause when nearby". */
    public final Host host;
    public final smsf service;
    public final Handler handler;
    /** Token of the callbacks this controller posts on {@link #handler}. */
    public final Object callbackToken = new Object();
    public final TaskExecutor executor;
    public final MotionDetector detector;
    public final BleScanManager scanManager;
    public final StatusBroadcaster publisher;
    /** Pauses the detector for a time with a reason (56: a nearby phone of the account). */
    public final HoldScheduler scheduler;
    /** Callbacks of the service (callback -> executor), told when the state changed. */
    public final HashMap callbacks = new HashMap();
    /** Listeners (listener -> executor) told when the "pause while nearby" setting changed. */
    public final HashMap listenerMap = new HashMap();
    /** Registered with the scan manager: received nearby packets carrying this user id pause. */
    public final RequestKey scanListener;
    /** Registered with the detector: publishes every hold change. */
    public final ListenerNotifyTask.Callbacks detectorListener;
    /** Keeps the service notification refreshed while started. */
    public final Monitor monitor;
    /** When a nearby packet last paused the detector; null if never. */
    public Instant lastTriggerTime;

    /** The settings of the service, as the nearby packet handling reads them. */
    public static final class Host {
        public final Object settings;

        public Host(Object settings) {
            this.settings = settings;
        }
    }

    /** Holds the detector for a time in milliseconds (negative: until released). */
    public static final class HoldScheduler {
        public final MotionDetector detector;

        public HoldScheduler(MotionDetector detector) {
            this.detector = detector;
        }

        public void schedule(int waitMs, int reason, boolean event) {
            this.detector.setHoldDuration(waitMs, reason, event);
        }
    }

    /** Starts and stops the periodic refresh of the service notification. */
    public final class Monitor {
        public boolean started;

        public void start() {
            if (this.started) {
                return;
            }
            this.started = true;
            handler.postAtTime(new IndexedRunnable(25, service), callbackToken, android.os.SystemClock.uptimeMillis());
        }

        public void stop() {
            this.started = false;
            handler.removeCallbacksAndMessages(callbackToken);
        }
    }

    public MotionController(smsf service, Looper looper, long userId) {
        this.service = service;
        this.host = new Host(new TaggedHolder(new ApiInfo(service)));
        this.handler = new Handler(looper);
        this.executor = ExecutorFactory.forLooper(looper);
        this.detector = new MotionDetector(service, looper);
        this.scanManager = new BleScanManager(service, looper);
        this.publisher = new StatusBroadcaster(this, service, looper, this.detector);
        this.scheduler = new HoldScheduler(this.detector);
        this.scanListener = new RequestKey(this, userId);
        this.monitor = new Monitor();
        this.detectorListener = new ListenerNotifyTask.Callbacks() {
            @Override
            public void onHoldChanged(boolean holdActive, boolean holdChanged, boolean priority, int sourceFlags) {
                update();
            }
        };
    }

    /**
     * Publishes the current hold state and scan mode to the messenger clients and tells the
     * service's callbacks that the state changed.
     */
    public void update() {
        StatusBroadcaster publisher = this.publisher;
        publisher.holding = this.detector.isHolding();
        publisher.remainingMs = this.detector.remainingHoldMs();
        publisher.scanMode = this.scanManager.mode;
        // The hold's reason, as the notification shows it (smsf.updateNotificationState).
        publisher.reason = !this.detector.active ? this.detector.displayMode : this.detector.displayMode == 125 ? 500 : 57;
        publisher.publish(publisher.buildState(false));
        for (Map.Entry entry : (Set<Map.Entry>) this.callbacks.entrySet()) {
            MotionCallback callback = (MotionCallback) entry.getKey();
            ((Executor) entry.getValue()).execute(callback::onStateChanged);
        }
    }
}
