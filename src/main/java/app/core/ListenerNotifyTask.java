package app.core;

import java.util.Map;

/**
 * Tells one registered listener about a change of its source, on the executor the listener was
 * registered with. The listeners maps of the BLE advertiser, the BLE scan manager, the motion
 * controller and the motion detector hold (listener, executor) pairs; the notifying method runs
 * one task per entry. The kind says what changed:
 * <ul>
 *   <li>0 and 1: status and transmit mode of the BLE advertiser;</li>
 *   <li>2 and 3: mode and status of the BLE scan manager;</li>
 *   <li>5: the "pause while nearby" setting of the motion sensor;</li>
 *   <li>4: the hold state of the motion detector, with the values given.</li>
 * </ul>
 */
public final class ListenerNotifyTask implements Runnable {
    public static final int KIND_HOLD = 4;

    public final Map.Entry entry;
    public final int kind;
    public final boolean holdActive;
    public final boolean holdChanged;
    public final boolean priority;
    public final int sourceFlags;

    /** What a listener of these sources implements; each method has a no-op default. */
    public interface Callbacks {
        default void onAdvertiserStatusChanged() {
        }

        default void onAdvertiserModeChanged() {
        }

        default void onScanModeChanged() {
        }

        default void onScanStatusChanged() {
        }

        default void onPauseWhileNearbyChanged() {
        }

        default void onHoldChanged(boolean holdActive, boolean holdChanged, boolean priority, int sourceFlags) {
        }
    }

    public ListenerNotifyTask(Map.Entry entry, int kind) {
        this.entry = entry;
        this.kind = kind;
        this.holdActive = false;
        this.holdChanged = false;
        this.priority = false;
        this.sourceFlags = 0;
    }

    public ListenerNotifyTask(Map.Entry entry, boolean holdActive, boolean holdChanged, boolean priority, int sourceFlags) {
        this.entry = entry;
        this.kind = KIND_HOLD;
        this.holdActive = holdActive;
        this.holdChanged = holdChanged;
        this.priority = priority;
        this.sourceFlags = sourceFlags;
    }

    @Override
    public void run() {
        Object key = this.entry.getKey();
        if (!(key instanceof Callbacks)) {
            return;
        }
        Callbacks listener = (Callbacks) key;
        switch (this.kind) {
            case 0:
                listener.onAdvertiserStatusChanged();
                return;
            case 1:
                listener.onAdvertiserModeChanged();
                return;
            case 2:
                listener.onScanModeChanged();
                return;
            case 3:
                listener.onScanStatusChanged();
                return;
            case 5:
                listener.onPauseWhileNearbyChanged();
                return;
            case KIND_HOLD:
                listener.onHoldChanged(this.holdActive, this.holdChanged, this.priority, this.sourceFlags);
                return;
            default:
                return;
        }
    }
}
