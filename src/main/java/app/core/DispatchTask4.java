/*
 * Runnable that carries a target, up to three arguments and a kind code, and on run performs one
 * deferred job chosen by that kind: camera capture callbacks, work rescheduling, surface teardown,
 * event scheduling, range requests, log inserts, audio release queueing, file store steps and
 * session metadata writes. The file store kinds run one step here and post a TaskRunnable2 with
 * the result to the executor they were given. Arguments are held as Object and cast per kind, so a
 * kind paired with the wrong argument types fails with ClassCastException when run.
 */
package app.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.system.ErrnoException;
import android.system.Os;
import android.system.StructStatVfs;
import android.util.Size;
import android.view.Surface;

import androidx.work.impl.WorkDatabase;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.function.Consumer;
import java.util.logging.Logger;

public final class DispatchTask4
implements Runnable {
    public final Object target;
    /**
     * The three argument slots are typed per kind; for the file store kinds and the log insert,
     * secondArg is the executor and thirdArg the value passed on to the posted runnable.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Selects the job in run; kinds 0 through 16 each have their own case and any other value
     * falls to the session metadata write.
     */
    public final int kind;

    public DispatchTask4(Object target, Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        // each kind runs a different deferred task on the stored arguments
        switch (this.kind) {
            // Kind 15: the target is the scheduler list, firstArg the session whose id is
            // cancelled, and secondArg and thirdArg the config and database handed to
            // WorkSchedulers.
            case 15: {
                List reporters = (List)this.target;
                // The schedulers (androidx.work.impl.Scheduler) each drop the work.
                for (androidx.work.impl.Scheduler reporter : (List<androidx.work.impl.Scheduler>)reporters) {
                    // Order matters: the id is cancelled on each scheduler before
                    // WorkSchedulers.schedule runs with the same list, so this task never cancels
                    // what it has just scheduled.
                    reporter.cancel(((SessionInfo)this.firstArg).id);
                }
                WorkSchedulers.schedule((WorkConfig)this.secondArg, (WorkDatabase)this.thirdArg, reporters);
                return;
            }
            case 16: {
                // Kind 16 tears down a surface: target is the holder, firstArg the surface, and
                // secondArg and thirdArg the future and info it was paired with.
                SurfaceHolderImpl holder = (SurfaceHolderImpl)this.target;
                Logger4.log("TextureViewImpl");
                // A pending callback runs once and is cleared, so a later teardown will not run it
                // again.
                SurfaceCallback callback = holder.pendingCallback;
                if (callback != null) {
                    callback.execute();
                    holder.pendingCallback = null;
                }
                ((Surface)this.firstArg).release();
                // Identity checks clear the pending future and info only if they are still the
                // ones this task was built with; a newer pair set in the meantime survives.
                if (holder.pendingFuture == (ResultFuture)this.secondArg) {
                    holder.pendingFuture = null;
                }
                if (holder.pendingInfo == (SurfaceInfo)this.thirdArg) {
                    holder.pendingInfo = null;
                }
                return;
            }
            // Kinds 0, 1 and 2 forward completed, progressed and failed capture events to the
            // callback the holder wraps, passing session, request and then result or failure.
            case 0: {
                ((CameraCaptureSession.CaptureCallback)((CaptureCallbackHolder)this.target).callback).onCaptureCompleted((CameraCaptureSession)this.firstArg, (CaptureRequest)this.secondArg, (TotalCaptureResult)this.thirdArg);
                return;
            }
            case 1: {
                ((CameraCaptureSession.CaptureCallback)((CaptureCallbackHolder)this.target).callback).onCaptureProgressed((CameraCaptureSession)this.firstArg, (CaptureRequest)this.secondArg, (CaptureResult)this.thirdArg);
                return;
            }
            case 2: {
                ((CameraCaptureSession.CaptureCallback)((CaptureCallbackHolder)this.target).callback).onCaptureFailed((CameraCaptureSession)this.firstArg, (CaptureRequest)this.secondArg, (CaptureFailure)this.thirdArg);
                return;
            }
            case 3: {
                // Kind 3 schedules an event through the backend named by the query.
                EventQuery eventQuery = (EventQuery)this.firstArg;
                String string = eventQuery.backendName;
                ScheduleCallback scheduleCallback = (ScheduleCallback)this.secondArg;
                EventMetadata eventMetadata = (EventMetadata)this.thirdArg;
                EventScheduler scheduler = (EventScheduler)this.target;
                Logger logger = EventScheduler.LOGGER;
                try {
                    // An unknown backend name is reported through the callback as an
                    // IllegalArgumentException instead of being thrown, after a warning is logged.
                    TransportBackend backend = scheduler.backendRegistry.get(string);
                    if (backend == null) {
                        String message = "Transport backend '" + string + "' is not registered";
                        logger.warning(message);
                        scheduleCallback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // Metadata is decorated by the backend before the store job is built, and
                        // that job runs inside the guard's critical section; success is then
                        // reported with null.
                        EventMetadata eventMetadata2 = ((DecoratingBackend)backend).decorate(eventMetadata);
                        TaggedMarker taggedMarker = scheduler.guard;
                        SurfaceCallback surfaceCallback = new SurfaceCallback(scheduler, eventQuery, eventMetadata2, 3);
                        ((CriticalSectionRunner)taggedMarker).runCriticalSection(surfaceCallback);
                        scheduleCallback.onSchedule(null);
                    }
                }
                catch (Exception exception) {
                    // Any Exception from lookup, decoration or the critical section is logged and
                    // handed to the callback.
                    logger.warning("Error scheduling event " + exception.getMessage());
                    scheduleCallback.onSchedule(exception);
                }
                return;
            }
            case 4: {
                // Kinds 4 and 5 differ only in the target type: the delegate applies the range and
                // map, then the completer gets null, or the RuntimeException the delegate threw.
                SdrRange sdrRange = (SdrRange)this.firstArg;
                Map map = (Map)this.secondArg;
                ResultCompleter completer = (ResultCompleter)this.thirdArg;
                RangeRequestHandler handler = (RangeRequestHandler)this.target;
                try {
                    handler.delegate.apply(sdrRange, map);
                    completer.set(null);
                }
                catch (RuntimeException runtimeException) {
                    completer.setException(runtimeException);
                }
                return;
            }
            case 5: {
                SdrRange sdrRange = (SdrRange)this.firstArg;
                Map map = (Map)this.secondArg;
                ResultCompleter completer = (ResultCompleter)this.thirdArg;
                RangeRequestListener listener = (RangeRequestListener)this.target;
                try {
                    listener.delegate.apply(sdrRange, map);
                    completer.set(null);
                }
                catch (RuntimeException runtimeException) {
                    completer.setException(runtimeException);
                }
                return;
            }
            case 6: {
                // Kind 6 inserts a log record through a content provider.
                LogRecord logRecord = (LogRecord)this.firstArg;
                AsyncLogsClient asyncLogsClient = (AsyncLogsClient)this.target;
                TaggedHolder4 endpoint = (TaggedHolder4)asyncLogsClient.dbClient;
                // endpoint.first supplies the context whose content resolver is used, and
                // endpoint.second the URI the row is inserted into.
                ContentResolver contentResolver = ((Context)endpoint.first).getContentResolver();
                boolean bl2 = false;
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("level", Integer.valueOf(logRecord.level));
                    contentValues.put("text", logRecord.tag);
                    contentValues.put("timestamp", Long.valueOf(logRecord.timeMillis));
                    contentValues.put("tag", logRecord.message);
                    contentValues.put("extra", logRecord.details);
                    Uri uri = contentResolver.insert((Uri)endpoint.second, contentValues);
                    if (uri != null) {
                        uri.toString();
                    }
                    // The result is true only when the provider returned a row URI; a null URI or
                    // any exception leaves it false.
                    bl2 = uri != null;
                }
                catch (Exception exception) {
                    // the record is reported as not inserted
                }
                // The outcome, together with thirdArg, goes out through the executor in secondArg
                // rather than being handled here.
                DispatchRunnable2 dispatchRunnable2 = new DispatchRunnable2(asyncLogsClient, this.thirdArg, bl2);
                ((Executor)this.secondArg).execute(dispatchRunnable2);
                return;
            }
            case 7: {
                AudioMixer audioMixer = (AudioMixer)this.target;
                // The release task is queued with the list from thirdArg before the signal is
                // released, so anything woken by the signal finds it already in the queue.
                ReleaseTask releaseTask = new ReleaseTask(audioMixer, (TaskExecutor)this.firstArg, this.secondArg, 0);
                audioMixer.queueHolder.tasks.add(new ReleaseWrapper(releaseTask, (List)this.thirdArg));
                audioMixer.signal.release();
                return;
            }
            case 8: {
                // Kind 8 measures the free space where firstArg's URI points, resolved against its
                // context.
                DriveFileStore driveFileStore = (DriveFileStore)this.target;
                ObjectWrapper objectWrapper = (ObjectWrapper)this.firstArg;
                Context context = (AppContext)objectWrapper.target;
                Uri uri = (Uri)objectWrapper.payload;
                Mp4DurationReader mp4DurationReader;
                // File URIs use the usable space of the file the URI resolves to; other URIs need
                // API 29 or higher and otherwise throw IllegalArgumentException.
                if (MediaFileUtils.isFileUri(MediaFileUtils.resolveUri(context, uri))) {
                    mp4DurationReader = new Mp4DurationReader(MediaFileUtils.toFile(MediaFileUtils.resolveUri(context, uri), null).getUsableSpace());
                } else {
                    if (Build.VERSION.SDK_INT < 29) {
                        throw new IllegalArgumentException();
                    }
                    Uri treeUri = MediaFileUtils.resolveUri(context, uri);
                    ContentResolver contentResolver = context.getContentResolver();
                    // Space is read from the root document of the tree, opened read-only.
                    Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
                    // -1 when the free space of the tree cannot be read
                    long availableBytes = -1L;
                    ParcelFileDescriptor descriptor = null;
                    try {
                        descriptor = contentResolver.openFileDescriptor(documentUri, "r");
                    }
                    catch (FileNotFoundException fileNotFoundException) {
                        // no descriptor, the space stays unknown
                    }
                    if (descriptor != null) {
                        try {
                            StructStatVfs vfs = Os.fstatvfs(descriptor.getFileDescriptor());
                            // Free bytes are available blocks times block size; for example 1000
                            // blocks of 4096 bytes give 4096000.
                            availableBytes = vfs.f_bavail * vfs.f_bsize;
                        }
                        catch (ErrnoException errnoException) {
                            // the space stays unknown
                        }
                        finally {
                            // The descriptor is closed whether or not fstatvfs succeeded.
                            try {
                                descriptor.close();
                            }
                            catch (IOException iOException) {
                                // closing errors are ignored
                            }
                        }
                    }
                    mp4DurationReader = new Mp4DurationReader(availableBytes);
                }
                // The reader, holding the byte count or -1, goes back through the executor as kind
                // 9 together with thirdArg.
                TaskRunnable2 taskRunnable2 = new TaskRunnable2(driveFileStore, this.thirdArg, mp4DurationReader, 9);
                ((TaskExecutor)this.secondArg).execute(taskRunnable2);
                return;
            }
            case 9: {
                DriveFileStore driveFileStore = (DriveFileStore)this.target;
                // Kinds 9, 10 and 13 each call one MediaFileUtils step on firstArg and post its
                // result as kind 8, 11 and 10 in turn; kind 13 posts through a plain Executor.
                TabSession tabSession = MediaFileUtils.createPendingFile((ViewModelProviderFactory)this.firstArg);
                TaskRunnable2 taskRunnable2 = new TaskRunnable2(driveFileStore, this.thirdArg, tabSession, 8);
                ((TaskExecutor)this.secondArg).execute(taskRunnable2);
                return;
            }
            case 10: {
                DriveFileStore driveFileStore = (DriveFileStore)this.target;
                RenameResult commitResult = MediaFileUtils.commitPendingFile((TaggedHolder4)this.firstArg);
                TaskRunnable2 taskRunnable2 = new TaskRunnable2(driveFileStore, this.thirdArg, commitResult, 11);
                ((TaskExecutor)this.secondArg).execute(taskRunnable2);
                return;
            }
            case 11: {
                // Kind 11 lists the files under the session's URI.
                DriveFileStore driveFileStore = (DriveFileStore)this.target;
                TabSession tabSession = (TabSession)this.firstArg;
                Context context = (Context)tabSession.payload;
                Uri uri = (Uri)tabSession.holder;
                ActionResult actionResult;
                // Local file URIs are listed by path with a fresh LinkedList copy of the session's
                // extra list, so the session's own list is not handed to the listing.
                if (MediaFileUtils.isFileUri(MediaFileUtils.resolveUri(context, uri))) {
                    Uri fileUri = MediaFileUtils.resolveUri(context, uri);
                    if (!MediaFileUtils.isFileUri(fileUri)) {
                        throw new IllegalArgumentException();
                    }
                    String path = fileUri.getPath();
                    try {
                        ArrayList list = MediaFileUtils.listLocalFiles(context, uri, new LinkedList<>((List)tabSession.extra), path, Collections.emptyList());
                        actionResult = new ActionResult(list, false, false);
                    }
                    catch (SecurityException securityException) {
                        // A SecurityException sets the first flag and an IOException the second,
                        // each with no items; a successful listing sets neither.
                        actionResult = new ActionResult(null, true, false);
                    }
                    catch (Exception exception) {
                        // listFiles2 may throw an IOException without declaring it
                        if (!(exception instanceof IOException)) {
                            // Anything other than an IOException, checked or not, is rethrown as
                            // is.
                            throw rethrow(exception);
                        }
                        actionResult = new ActionResult(null, false, true);
                    }
                } else {
                    // Non-file URIs need API 29 or higher and must be tree URIs; either failure
                    // throws IllegalArgumentException before any query runs.
                    if (Build.VERSION.SDK_INT < 29) {
                        throw new IllegalArgumentException();
                    }
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri treeUri = MediaFileUtils.resolveUri(context, uri);
                    if (!DocumentsContract.isTreeUri(treeUri)) {
                        throw new IllegalArgumentException();
                    }
                    Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
                    documentUri.toString();
                    try {
                        // The tree listing maps its failures to the same flag pairs as the local
                        // path.
                        ArrayList list = MediaFileUtils.listDocumentTree(contentResolver, treeUri, documentUri, Collections.emptyList());
                        actionResult = new ActionResult(list, false, false);
                    }
                    catch (IOException iOException) {
                        actionResult = new ActionResult(null, false, true);
                    }
                    catch (SecurityException securityException) {
                        actionResult = new ActionResult(null, true, false);
                    }
                }
                ArrayList items = actionResult.items;
                if (items != null) {
                    // Only a successful listing is sorted, using a FileEntryComparator built with
                    // 1 and the session; the result then goes out as kind 12 on the Executor.
                    Collections.sort(items, new FileEntryComparator(1, tabSession));
                }
                TaskRunnable2 taskRunnable2 = new TaskRunnable2(driveFileStore, this.thirdArg, actionResult, 12);
                ((Executor)this.secondArg).execute(taskRunnable2);
                return;
            }
            case 12: {
                boolean bl = true;
                // Kind 12 loads a thumbnail of the given size for one named file.
                DriveFileStore driveFileStore = (DriveFileStore)this.target;
                MultiHolder multiHolder = (MultiHolder)this.firstArg;
                UriFileRef request = MultiHolder.toRequest(multiHolder);
                // bl records whether API 29 or higher is available; it is only checked for
                // non-file URIs.
                if (Build.VERSION.SDK_INT < 29) {
                    bl = false;
                }
                boolean isFile = MediaFileUtils.isFileUri(request.uri);
                Size size = (Size)multiHolder.extra;
                Context context = (Context)multiHolder.owner;
                InfoHandler infoHandler;
                if (isFile) {
                    ContentResolver contentResolver = context.getContentResolver();
                    UriFileRef fileRef = MultiHolder.toRequest(multiHolder);
                    File directory = MediaFileUtils.toFile(fileRef.uri, fileRef.paths);
                    String name = fileRef.name;
                    // A local file's thumbnail is loaded from the file named fileRef.name inside
                    // the directory built from the URI and its path segments.
                    infoHandler = MediaFileUtils.loadThumbnail(contentResolver, Uri.fromFile(new File(directory, name)), name, size);
                } else {
                    if (!bl) {
                        throw new IllegalArgumentException();
                    }
                    UriFileRef fileRef = MultiHolder.toRequest(multiHolder);
                    Uri treeUri = fileRef.uri;
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri parentUri = null;
                    try {
                        parentUri = MediaFileUtils.findDocument(contentResolver, treeUri, fileRef.paths);
                    }
                    catch (IOException iOException) {
                        // treated as a missing document
                    }
                    // A missing parent, a null cursor and no matching child all yield
                    // InfoHandler(15, null).
                    if (parentUri == null) {
                        infoHandler = new InfoHandler(15, null);
                    } else {
                        Cursor cursor = CursorHelper.query(contentResolver, DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(parentUri)), new String[]{"_display_name", "document_id"});
                        if (cursor != null) {
                            String name;
                            Uri documentUri;
                            // Children are scanned in cursor order for an exact, case-sensitive
                            // display name match; the first match wins, and otherwise the scan
                            // ends after the last row.
                            while (true) {
                                boolean hasNext = cursor.moveToNext();
                                name = fileRef.name;
                                if (!hasNext) {
                                    documentUri = null;
                                    break;
                                }
                                int n = cursor.getColumnIndex("_display_name");
                                String string = cursor.getString(cursor.getColumnIndex("document_id"));
                                if (name.equals(cursor.getString(n))) {
                                    documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, string);
                                    break;
                                }
                            }
                            // The cursor is closed before the thumbnail load.
                            cursor.close();
                            infoHandler = documentUri == null ? new InfoHandler(15, null) : MediaFileUtils.loadThumbnail(contentResolver, documentUri, name, size);
                        } else {
                            infoHandler = new InfoHandler(15, null);
                        }
                    }
                }
                // Whichever handler results is posted as kind 14 through the TaskExecutor in
                // secondArg.
                TaskRunnable2 taskRunnable2 = new TaskRunnable2(driveFileStore, this.thirdArg, infoHandler, 14);
                ((TaskExecutor)this.secondArg).execute(taskRunnable2);
                return;
            }
            case 13: {
                DriveFileStore driveFileStore = (DriveFileStore)this.target;
                BooleanPair deleteResult = MediaFileUtils.deletePendingFile((TaggedHolder)this.firstArg);
                TaskRunnable2 taskRunnable2 = new TaskRunnable2(driveFileStore, this.thirdArg, deleteResult, 10);
                ((Executor)this.secondArg).execute(taskRunnable2);
                return;
            }
            case 14: {
                Consumer consumer = (Consumer)this.secondArg;
                TaskExecutor taskExecutor = (TaskExecutor)this.thirdArg;
                ((TaggedHolder2)this.target).fetchToken((String)this.firstArg, consumer, taskExecutor);
                return;
            }
            default: {
                MetadataState metadataState = (MetadataState)this.target;
                // The default kind writes session metadata: the user id only when the reference
                // holds one, key data only when the map is non-empty, and rollouts only when the
                // list is non-empty.
                String reference = (String)metadataState.userId.getReference();
                String sessionId = (String)this.firstArg;
                MetadataFileStore store = (MetadataFileStore)metadataState.store;
                if (reference != null) {
                    store.writeUserId(sessionId, (String)metadataState.userId.getReference());
                }
                Map map = (Map)this.secondArg;
                if (!map.isEmpty()) {
                    store.writeKeyData(sessionId, map, false);
                }
                List list = (List)this.thirdArg;
                if (!list.isEmpty()) {
                    // Rollouts are stored as JSON in the session's rollouts-state file, written
                    // with the store's charset.
                    File file = store.files.getSessionFile(sessionId, "rollouts-state");
                    if (list.isEmpty()) {
                        if (file.exists() && file.delete()) {
                            file.getAbsolutePath();
                        }
                    } else {
                        BufferedWriter writer = null;
                        try {
                            String json = MetadataFileStore.rolloutsToJson(list);
                            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), MetadataFileStore.CHARSET));
                            writer.write(json);
                            writer.flush();
                        }
                        catch (Exception exception) {
                            // Any failure while converting or writing hands the file to
                            // deleteRolloutsFile.
                            MetadataFileStore.deleteRolloutsFile(file);
                        }
                        finally {
                            // closeQuietly runs in every case; writer is still null if the stream
                            // could not be opened.
                            IoUtils.closeQuietly(writer);
                        }
                    }
                }
                return;
            }
        }
    }

    // lets a checked exception pass without being declared
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable itself is thrown; the
        // RuntimeException return type only lets callers write throw rethrow(e) and is never
        // produced.
        throw (T)thrown;
    }
}
