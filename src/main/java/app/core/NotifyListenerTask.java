/*
 * Runnable that passes a list of payloads to one RecorderEventListener, the key of a map entry,
 * through onEvents. The owning repository is asked whether that listener is still active when the
 * task runs, not when it was built, so a listener removed in between gets nothing. Both kind
 * values take the same path.
 */
package app.core;

import java.util.ArrayList;
import java.util.Map;

public final class NotifyListenerTask implements Runnable {
    public final int kind;
    public final RecordingRepository owner;
    public final Map.Entry listenerEntry;
    public final ArrayList payloadList;

    public NotifyListenerTask(RecordingRepository owner, Map.Entry listenerEntry,
                              ArrayList payloadList, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.listenerEntry = listenerEntry;
        this.payloadList = payloadList;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                if (owner.isListenerActive((RecorderEventListener) listenerEntry.getKey()))
                    ((RecorderEventListener) listenerEntry.getKey()).onEvents(payloadList);
                break;
            default:
                if (owner.isListenerActive((RecorderEventListener) listenerEntry.getKey()))
                    ((RecorderEventListener) listenerEntry.getKey()).onEvents(payloadList);
                break;
        }
    }
}
