/*
 * A single callback class whose kind field picks the branch taken by onResult, run and attach;
 * owner and payload are untyped and are cast to whatever that branch expects, so a kind paired
 * with the wrong objects fails with ClassCastException. onResult turns an API JSON reply into a
 * LoginData or TabSession and hands it to a TaskExecutor as a DispatchTask2. applyQuery loads a
 * batch of stored events with their metadata rows, and run deletes events or records drop counts.
 * attach connects a future completer to a surface request, and apply checks a surface list before
 * a capture session is opened.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Surface;

import java.time.Instant;
import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class ModalTask
implements ResponseCallback, Mapper2, EventListener2, SurfaceProvider, QueryRunner, Mapper, AsyncTransform {
    /**
     * Only read by onResult, run and attach; the two-argument constructor always sets it to 9.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ModalTask(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onResult(boolean isError, ApiError error, JSONObject response) {
        // Kind 0 is the login reply; every other kind takes the expiry branch.
        switch (this.kind) {
            case 0: {
                boolean success = !isError && error == null;
                ApiResult apiResult = null;
                Long userId;
                Long systemId;
                String token;
                String ident;
                // A reply counts as successful only when isError is false and error is null. On
                // success without a "data" object, apiResult is still set while every other field
                // stays null.
                if (success) {
                    apiResult = ApiClient.parseErrorResponse(response);
                    JSONObject dataNode = response.optJSONObject("data");
                    if (dataNode != null) {
                        // optLong yields 0 and optString yields an empty string for missing keys,
                        // so a partial "data" object gives zeros and empty strings, not nulls.
                        userId = dataNode.optLong("userId");
                        systemId = dataNode.optLong("systemId");
                        token = dataNode.optString("token");
                        ident = dataNode.optString("ident");
                    } else {
                        userId = null;
                        systemId = null;
                        token = null;
                        ident = null;
                    }
                } else {
                    userId = null;
                    ident = null;
                    systemId = null;
                    token = null;
                }
                LoginData loginData = new LoginData();
                loginData.success = success;
                loginData.apiResult = apiResult;
                loginData.userId = userId;
                loginData.token = token;
                loginData.systemId = systemId;
                loginData.ident = ident;
                // Dispatch code 18 delivers the login data to the payload, which must be a
                // ResponseDispatcher, on the owner's executor.
                DispatchTask2 task = new DispatchTask2((ResponseDispatcher) this.payload, 18, loginData);
                ((TaskExecutor) this.owner).execute(task);
                return;
            }
            default: {
                boolean success = !isError && error == null;
                ApiResult apiResult = null;
                Instant expireDate;
                String code;
                if (success) {
                    apiResult = ApiClient.parseErrorResponse(response);
                    JSONObject dataNode = response.optJSONObject("data");
                    if (dataNode != null) {
                        code = dataNode.optString("code");
                        String expireText = dataNode.optString("expireDate");
                        // Falls back to the epoch when the date cannot be parsed
                        expireDate = Instant.ofEpochMilli(0L);
                        try {
                            expireDate = Instant.parse(expireText);
                        } catch (Exception exception) {
                            CameraLogger.logError("date", exception);
                        }
                    } else {
                        code = null;
                        expireDate = null;
                    }
                } else {
                    code = null;
                    expireDate = null;
                }
                TabSession session = new TabSession();
                // The TabSession fields carry the success flag, the parsed result, the code and
                // the expiry; dispatch code 24 sends it to the payload as an ExpiryCallback.
                session.busy = success;
                session.payload = apiResult;
                session.holder = code;
                session.extra = expireDate;
                DispatchTask2 task = new DispatchTask2((ExpiryCallback) this.payload, 24, session);
                ((TaskExecutor) this.owner).execute(task);
                return;
            }
        }
    }

    @Override
    public final Object applyQuery(Object object) {
        // Called with an open database; owner must be the LocalEventStore and payload the
        // EventContext whose priority is loaded first.
        SQLiteDatabase database = (SQLiteDatabase) object;
        LocalEventStore store = (LocalEventStore) this.owner;
        int limit = store.config.loadBatchSize;
        EventContext context = (EventContext) this.payload;
        ArrayList list = store.loadEvents(database, context, limit);
        // Top up with events of the other priorities until the batch is full
        for (EventPriority priority : EventPriority.values()) {
            // Example: with a batch size of 100 and 70 events at the context's priority, the next
            // priority in EventPriority.values() order is asked for at most 30; once the batch is
            // full the loop stops.
            if (priority != context.priority) {
                int size = list.size();
                int remaining = store.config.loadBatchSize - size;
                if (remaining <= 0) {
                    break;
                }
                list.addAll(store.loadEvents(database, context.withPriority(priority), remaining));
            }
        }
        HashMap metadataByEvent = new HashMap<>();
        // For events with ids 3, 5 and 9 this builds the selection "event_id IN (3,5,9)"; the
        // comma is skipped after the last id.
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            selection.append(((LocalEventStore.PersistedEvent) list.get(i)).id);
            if (i < list.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Rows are grouped by event id, so one event's metadata rows end up in one set.
                Set set = (Set) metadataByEvent.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    metadataByEvent.put(eventId, set);
                }
                set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        // Rebuild each event with the metadata loaded for it
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            LocalEventStore.PersistedEvent record = (LocalEventStore.PersistedEvent) iterator.next();
            // Events with no metadata rows are left in the list unchanged.
            if (!metadataByEvent.containsKey(record.id)) {
                continue;
            }
            EventMetadata.Builder builder = record.event.toBuilder();
            long id = record.id;
            for (MetadataEntry entry : (Set<MetadataEntry>) metadataByEvent.get(id)) {
                builder.addMetadata(entry.name, entry.value);
            }
            EventMetadata event = builder.build();
            // Replacing through the iterator keeps the batch in its original order while swapping
            // in the rebuilt event.
            iterator.set(new LocalEventStore.PersistedEvent(id, record.context, event));
        }
        return list;
    }

    @Override
    public final Object run() {
        // Kind 7 deletes stored events by id; every other kind records dropped-event counts.
        switch (this.kind) {
            case 7: {
                LocalEventStore store = (LocalEventStore) ((StoreHolder) this.owner).eventStore;
                Iterable ids = (Iterable) this.payload;
                // An empty id collection skips the statement, so no DELETE runs.
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + LocalEventStore.toInClause(ids);
                    store.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                StoreHolder holder = (StoreHolder) this.owner;
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.payload).entrySet()) {
                    // Each map entry pairs a String key with an Integer count, widened to long and
                    // recorded with the INVALID_PAYLOD reason on the metrics store.
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    ((LocalEventStore) holder.metricsStore).recordDropped(count, reason, key);
                }
                return null;
            }
        }
    }

    @Override
    public final void onEvent(Event2 event) {
        // The incoming event is ignored; the owner's event is what reaches the payload listener.
        Event2 source = (Event2) this.owner;
        ((EventListener2) this.payload).onEvent(source);
    }

    @Override
    public final Object attach(FutureCompleter completer) {
        // Kind 4 only stores the completer in the payload's AtomicReference for later completion;
        // the returned string labels the future by the request's hash code.
        switch (this.kind) {
            case 4: {
                SurfaceInfo request = (SurfaceInfo) this.owner;
                ((AtomicReference) this.payload).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            }
            case 6: {
                SurfaceHolderImpl view = (SurfaceHolderImpl) this.owner;
                Logger4.debug("TextureViewImpl");
                SurfaceInfo request = view.surfaceRequest;
                Surface surface = (Surface) this.payload;
                // The surface is handed over on the main-thread executor, and the SurfaceCompleter
                // wraps the completer so the future finishes when the request reports back.
                request.provideSurface(surface, Executors2.mainThreadExecutor(), new SurfaceCompleter(3, completer));
                return "provideSurface[request=" + view.surfaceRequest + " surface=" + surface + "]";
            }
            default: {
                // The flag is shared by the cancellation listener, which runs inline on cancel,
                // and the runnable queued on the owner executor, which can then see that the
                // future was cancelled.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                completer.addCancellationListener(new CancelListener(cancelled, 1), InlineExecutor.INSTANCE);
                SurfaceRunnable runnable = new SurfaceRunnable(cancelled, completer, (Callback2) this.payload);
                ((Executor) this.owner).execute(runnable);
                return SurfaceResult.INSTANCE;
            }
        }
    }

    /**
     * Builds the kind-9 task used by attach's default branch: owner is the executor that runs the
     * work, payload the callback it reports to.
     */
    public ModalTask(Executor executor, Callback2 callback) {
        this.kind = 9;
        this.owner = executor;
        this.payload = callback;
    }

    @Override
    public final SyncResult apply(Object object) {
        List list = (List) object;
        Objects.toString(list);
        Logger4.debug("SyncCaptureSessionBase");
        ImmediateResult result;
        if (list.isEmpty()) {
            IllegalArgumentException exception = new IllegalArgumentException("Unable to open capture session without surfaces");
            result = new ImmediateResult(1, exception);
        } else if (list.contains(null)) {
            // A null entry means the matching surface has already been closed
            int index = list.indexOf(null);
            SessionSurface surface = (SessionSurface) ((ArrayList) this.payload).get(index);
            ClosedSurfaceException exception = new ClosedSurfaceException("Surface closed", surface);
            result = new ImmediateResult(1, exception);
        } else {
            // Only a non-empty list with no null entries reaches this call.
            result = CaptureSessions.immediate(list);
        }
        return result;
    }

    /**
     * Kind 1: the cancellation listener of a future whose work runs on an executor. When the future
     * is cancelled it sets the shared flag, so the queued SurfaceRunnable skips its work. (Named
     * like the Play services CancelListener interface by the renamer; this one is the runnable
     * handed to addCancellationListener.)
     */
    static final class CancelListener implements Runnable {
        final AtomicBoolean cancelled;
        final int kind;

        CancelListener(AtomicBoolean cancelled, int kind) {
            this.cancelled = cancelled;
            this.kind = kind;
        }

        @Override
        public void run() {
            // Setting the flag more than once has no further effect, so repeated cancellation is
            // harmless.
            this.cancelled.set(true);
        }
    }
}
