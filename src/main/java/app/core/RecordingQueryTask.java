/*
 * Runnable with two modes chosen by kind: kind 0 asks for a recording list that excludes the
 * integer ids in filter, and any other kind asks for an event list filtered by string tags. Both
 * modes look up an RtcManager by recordingId and post a DelayedRunnable to the executor if none is
 * found. If the manager is not connected they report FALSE through a ListReplyHandler; otherwise
 * they send a request whose reply and expiry both go to that handler.
 */
package app.core;

import java.util.ArrayList;
import java.util.function.BiConsumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Sends a list request over the session found for {@code recordingId} and
 *  reports the outcome through the callback on the executor. */
public final class RecordingQueryTask implements Runnable {

    public final int kind;
    public final RecordingRepository owner;
    public final long recordingId;
    public final long startTime;
    /**
     * Holds Integer ids to exclude for kind 0 and String tags for other kinds; only the other
     * kinds check it for null, because kind 0 iterates it directly.
     */
    public final ArrayList filter;
    public final TaskExecutor executor;
    /**
     * run casts this to ListCallback, so the object passed in must implement that type.
     */
    public final BiConsumer callback;

    public RecordingQueryTask(RecordingRepository owner, long recordingId, long startTime, ArrayList filter, TaskExecutor executor, BiConsumer callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.recordingId = recordingId;
        this.startTime = startTime;
        this.filter = filter;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                RtcManager manager = this.owner.find(this.recordingId);
                ListCallback listCallback = (ListCallback) this.callback;
                TaskExecutor queue = this.executor;
                if (manager == null) {
                    queue.execute(new DelayedRunnable(22, listCallback));
                    return;
                }
                // The handler in mode 0 serves the recording reply, and it is also handed FALSE,
                // null at once when the manager is disconnected, in which case no request is sent.
                ListReplyHandler callback = new ListReplyHandler(queue, 0, listCallback);
                if (!manager.isConnected()) {
                    callback.accept(Boolean.FALSE, null);
                    return;
                }
                DeviceSession conn = manager.session;
                ArrayList idExcluded =
                        this.filter;
                JSONObject argument = new JSONObject();
                // The start time and the excluded ids are added inside one try; a JSONException is
                // swallowed, and the request is still sent with whatever was put before it failed.
                try {
                    argument.put("", this.startTime);
                    JSONArray recordings = new JSONArray();
                    for (Integer idExcluded1 : (ArrayList<Integer>) idExcluded) {
                        recordings.put(idExcluded1);
                    }
                    argument.put("idExcluded", recordings);
                } catch (JSONException ignored) { }
                // The reply and expiry wrappers both feed the same ListReplyHandler, and 5000 is
                // passed as the request's last argument.
                conn.socket.request(
                        "recording-list-get",
                        argument,
                        new Consumer2(4, callback),
                        new ExpiryCallback(26, callback),
                        5000);
                break;
            }
            default: {
                TaskExecutor e = this.executor;
                RtcManager cookieId = this.owner.find(this.recordingId);
                ListCallback listCallback = (ListCallback) this.callback;
                if (cookieId == null) {
                    e.execute(new DelayedRunnable(26, listCallback));
                    break;
                } else {
                    // The handler in mode 3 serves the event reply; as with kind 0, a disconnected
                    // manager makes it receive FALSE with no request sent.
                    ListReplyHandler accountId = new ListReplyHandler(e, 3, listCallback);
                    if (!cookieId.isConnected()) {
                        accountId.accept(Boolean.FALSE, null);
                        break;
                    } else {
                        DeviceSession account = cookieId.session;
                        JSONObject msg = new JSONObject();
                        // Labelled block: if the start time cannot be put, the tags step is
                        // skipped, but the event request below is still sent.
                        build:  {
                            try {
                                msg.put("", this.startTime);
                            } catch (JSONException ignored) {
                                break build;
                            }

                            ArrayList timeout = this.filter;
                            // A null filter leaves the tags field out entirely, whereas kind 0
                            // adds an idExcluded array.
                            if (timeout != null) {
                                try {
                                    JSONArray tagArray = new JSONArray();
                                    for (String payload: (ArrayList<String>) timeout) {
                                        tagArray.put(payload);
                                    }
                                    msg.put("tags", tagArray);
                                } catch (JSONException ignored) {
                                }
                            }
                        }

                        account.socket.request("event-list-get", msg, new Consumer2(1, accountId), new ExpiryCallback(23, accountId), 5000);
                        break;
                    }
                }
            }
        }
    }
}
