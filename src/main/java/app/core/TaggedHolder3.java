/*
 * Bundles many unrelated callback and helper roles into one class: each constructor records an int
 * tag and fills the two untyped fields owner and payload, and every method casts them to the types
 * its role expects. Among the methods, only handleEvent, onError and toString branch on the tag,
 * so calling a method meant for another role fails with a ClassCastException. The largest groups
 * adapt a MediaCodec held in payload, forward session callbacks to every listener of the
 * RecordingRepository reached through owner before stamping and flushing that repository, and keep
 * an int[] position map in step with a list of PositionTracker objects. Others parse a program
 * table into section handlers, map camera states onto a LiveData, dump loaders, collect ad request
 * parameters and tear down action modes. For the codec role, the constructor's registration with
 * ApiInfo on API 35 and later is undone by releaseCodec, which must be the last call on that
 * codec.
 */
package app.core;

import android.content.Context;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.PrintWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.webrtc.VideoFrame;

public final class TaggedHolder3 implements CodecOps, DeviceSessionListener, ResponseCallback2, AttributionResultCallback, AdInfoListener, JsonSerializable, ValueReceiver, StateReceiver {
    /**
     * Role-dependent target, such as the MultiRoleAdapter whose target is the RecordingRepository,
     * the Camera2Impl, the ApiInfo, the PositionTracker list or the StateLiveData; some roles
     * leave it null.
     */
    public Object owner;
    /**
     * Role-dependent companion value, such as the MediaCodec, the SystemInfo carrying the system
     * id, the int[] position map, the parameter map or the lazily created cache File; methods cast
     * it without checking.
     */
    public Object payload;
    /**
     * Chooses the branch in handleEvent, onError and toString; every other method assumes the
     * caller already picked the matching role.
     */
    public int tag;
    /** State of the background-task role; ClearStateTask clears it off the main thread. */
    public Object state;

    /**
     * General constructor for roles whose two values the caller builds; the boolean has no effect
     * on any field.
     */
    public TaggedHolder3(int tag, Object owner, Object payload, boolean flag) {
        this.tag = tag;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * A zero timeout makes this poll: it returns a free input index at once, or a negative value
     * when none is free.
     */
    @Override
    public int dequeueInputBuffer2() {
        return ((MediaCodec) this.payload).dequeueInputBuffer(0L);
    }

    @Override
    public void queueSecureInputBuffer2(int i, SecureBuffer buffer, long j) {
        // The crypto info describes which parts of the sample are encrypted; the buffer is queued
        // at offset 0 with no flags.
        MediaCodec.CryptoInfo cryptoInfo = buffer.cryptoInfo;
        ((MediaCodec) this.payload).queueSecureInputBuffer(i, 0, cryptoInfo, j, 0);
    }

    /**
     * Unlike the other session callbacks, this one stamps and flushes the repository first and
     * only then reacts to the code: 3 queues a StateTask for every listener, 2 marks the system
     * finished, and any other code just stamps and flushes.
     */
    @Override
    public void onStateB(int i) {
        RecordingRepository.updateTimestamp((RecordingRepository) ((MultiRoleAdapter) this.owner).target, ((SystemInfo) this.payload).systemId);
        RecordingRepository.flushPending((RecordingRepository) ((MultiRoleAdapter) this.owner).target);
        if (i == 3) {
            long j = ((SystemInfo) this.payload).systemId;
            RecordingRepository recordingRepository = (RecordingRepository) ((MultiRoleAdapter) this.owner).target;
            // The listener map is locked while iterating so concurrent registration cannot break
            // the loop; each value is the Executor that runs that listener's task, so no listener
            // runs on this thread.
            synchronized (recordingRepository.listeners) {
                for (Map.Entry entry : recordingRepository.listeners.entrySet()) {
                    ((Executor) entry.getValue()).execute(new StateTask(recordingRepository, entry, j, 1));
                }
            }
        }
        if (i == 2) {
            long j2 = ((SystemInfo) this.payload).systemId;
            RecordingRepository.markFinished((RecordingRepository) ((MultiRoleAdapter) this.owner).target, j2);
        }
    }

    /**
     * Every listener gets a StatusTask of variant 0 with the code, and only after that is the
     * repository stamped and flushed; onStateD below is the same with variant 1.
     */
    @Override
    public void onStateC(int i) {
        RecordingRepository recordingRepository = (RecordingRepository) ((MultiRoleAdapter) this.owner).target;
        long j = ((SystemInfo) this.payload).systemId;
        synchronized (recordingRepository.listeners) {
            for (Map.Entry entry : recordingRepository.listeners.entrySet()) {
                ((Executor) entry.getValue()).execute(new StatusTask(recordingRepository, entry, j, i, 0));
            }
        }
        RecordingRepository.updateTimestamp((RecordingRepository) ((MultiRoleAdapter) this.owner).target, ((SystemInfo) this.payload).systemId);
        RecordingRepository.flushPending((RecordingRepository) ((MultiRoleAdapter) this.owner).target);
    }

    @Override
    public void onStateD(int i) {
        RecordingRepository recordingRepository = (RecordingRepository) ((MultiRoleAdapter) this.owner).target;
        long j = ((SystemInfo) this.payload).systemId;
        synchronized (recordingRepository.listeners) {
            for (Map.Entry entry : recordingRepository.listeners.entrySet()) {
                ((Executor) entry.getValue()).execute(new StatusTask(recordingRepository, entry, j, i, 1));
            }
        }
        RecordingRepository.updateTimestamp((RecordingRepository) ((MultiRoleAdapter) this.owner).target, ((SystemInfo) this.payload).systemId);
        RecordingRepository.flushPending((RecordingRepository) ((MultiRoleAdapter) this.owner).target);
    }

    /**
     * The last ConnectionTask argument tells the task which payload it carries: 1 for the
     * TaggedHolder2 here, 0 for the MotionSensorSettings in onConnectionInfo.
     */
    @Override
    public void onStateE(boolean z, TaggedHolder2 taggedHolder2) {
        RecordingRepository recordingRepository = (RecordingRepository) ((MultiRoleAdapter) this.owner).target;
        long j = ((SystemInfo) this.payload).systemId;
        synchronized (recordingRepository.listeners) {
            for (Map.Entry entry : recordingRepository.listeners.entrySet()) {
                ((Executor) entry.getValue()).execute(new ConnectionTask(recordingRepository, entry, j, z, taggedHolder2, 1));
            }
        }
        RecordingRepository.updateTimestamp((RecordingRepository) ((MultiRoleAdapter) this.owner).target, ((SystemInfo) this.payload).systemId);
        RecordingRepository.flushPending((RecordingRepository) ((MultiRoleAdapter) this.owner).target);
    }

    @Override
    public void onConnectionInfo(boolean z, MotionSensorSettings connectionInfo) {
        RecordingRepository recordingRepository = (RecordingRepository) ((MultiRoleAdapter) this.owner).target;
        long j = ((SystemInfo) this.payload).systemId;
        synchronized (recordingRepository.listeners) {
            for (Map.Entry entry : recordingRepository.listeners.entrySet()) {
                ((Executor) entry.getValue()).execute(new ConnectionTask(recordingRepository, entry, j, z, connectionInfo, 0));
            }
        }
        RecordingRepository.updateTimestamp((RecordingRepository) ((MultiRoleAdapter) this.owner).target, ((SystemInfo) this.payload).systemId);
        RecordingRepository.flushPending((RecordingRepository) ((MultiRoleAdapter) this.owner).target);
    }

    /**
     * Both ints travel together in one IntPairTask, so a listener always sees the pair as
     * delivered.
     */
    @Override
    public void onValuesChanged(int i, int i2) {
        RecordingRepository recordingRepository = (RecordingRepository) ((MultiRoleAdapter) this.owner).target;
        long j = ((SystemInfo) this.payload).systemId;
        synchronized (recordingRepository.listeners) {
            for (Map.Entry entry : recordingRepository.listeners.entrySet()) {
                ((Executor) entry.getValue()).execute(new IntPairTask(recordingRepository, entry, j, i, i2));
            }
        }
        RecordingRepository.updateTimestamp((RecordingRepository) ((MultiRoleAdapter) this.owner).target, ((SystemInfo) this.payload).systemId);
        RecordingRepository.flushPending((RecordingRepository) ((MultiRoleAdapter) this.owner).target);
    }

    /**
     * EventTask carries a kind number telling the task how to treat the object: 2 here, 0 for
     * signaling messages, 1 for channel state, 3 for candidate info, 8 for frames and 10 for stats
     * reports.
     */
    @Override
    public void onTrackInfo(LogRecord trackInfo) {
        RecordingRepository recordingRepository = (RecordingRepository) ((MultiRoleAdapter) this.owner).target;
        long j = ((SystemInfo) this.payload).systemId;
        synchronized (recordingRepository.listeners) {
            for (Map.Entry entry : recordingRepository.listeners.entrySet()) {
                ((Executor) entry.getValue()).execute(new EventTask(recordingRepository, entry, j, trackInfo, 2));
            }
        }
        RecordingRepository.updateTimestamp((RecordingRepository) ((MultiRoleAdapter) this.owner).target, ((SystemInfo) this.payload).systemId);
        RecordingRepository.flushPending((RecordingRepository) ((MultiRoleAdapter) this.owner).target);
    }

    /**
     * Frames are the one event that does not stamp or flush the repository afterwards.
     */
    @Override
    public void onFrame(VideoFrame videoFrame) {
        RecordingRepository recordingRepository = (RecordingRepository) ((MultiRoleAdapter) this.owner).target;
        long j = ((SystemInfo) this.payload).systemId;
        synchronized (recordingRepository.listeners) {
            for (Map.Entry entry : recordingRepository.listeners.entrySet()) {
                // Each listener task holds its own reference to the frame.
                videoFrame.retain();
                ((Executor) entry.getValue()).execute(new EventTask(recordingRepository, entry, j, videoFrame, 8));
            }
        }
        // Drops the reference this callback was given, leaving only the ones retained for listener
        // tasks. Example: with 3 listeners the count rises by 3 and then falls by 1; with none,
        // this release alone lowers it.
        videoFrame.release();
    }

    /**
     * Same pattern as the other forwarders, with EventTask kind 0.
     */
    @Override
    public void onSignalingMessage(SignalingMessage signalingMessage) {
        RecordingRepository recordingRepository = (RecordingRepository) ((MultiRoleAdapter) this.owner).target;
        long j = ((SystemInfo) this.payload).systemId;
        synchronized (recordingRepository.listeners) {
            for (Map.Entry entry : recordingRepository.listeners.entrySet()) {
                ((Executor) entry.getValue()).execute(new EventTask(recordingRepository, entry, j, signalingMessage, 0));
            }
        }
        RecordingRepository.updateTimestamp((RecordingRepository) ((MultiRoleAdapter) this.owner).target, ((SystemInfo) this.payload).systemId);
        RecordingRepository.flushPending((RecordingRepository) ((MultiRoleAdapter) this.owner).target);
    }

    /**
     * EventTask kind 1 carries the channel state.
     */
    @Override
    public void onChannelState(ChannelState channelState) {
        RecordingRepository recordingRepository = (RecordingRepository) ((MultiRoleAdapter) this.owner).target;
        long j = ((SystemInfo) this.payload).systemId;
        synchronized (recordingRepository.listeners) {
            for (Map.Entry entry : recordingRepository.listeners.entrySet()) {
                ((Executor) entry.getValue()).execute(new EventTask(recordingRepository, entry, j, channelState, 1));
            }
        }
        RecordingRepository.updateTimestamp((RecordingRepository) ((MultiRoleAdapter) this.owner).target, ((SystemInfo) this.payload).systemId);
        RecordingRepository.flushPending((RecordingRepository) ((MultiRoleAdapter) this.owner).target);
    }

    /**
     * EventTask kind 3 carries the candidate info.
     */
    @Override
    public void onCandidateInfo(LogEntry candidateInfo) {
        RecordingRepository recordingRepository = (RecordingRepository) ((MultiRoleAdapter) this.owner).target;
        long j = ((SystemInfo) this.payload).systemId;
        synchronized (recordingRepository.listeners) {
            for (Map.Entry entry : recordingRepository.listeners.entrySet()) {
                ((Executor) entry.getValue()).execute(new EventTask(recordingRepository, entry, j, candidateInfo, 3));
            }
        }
        RecordingRepository.updateTimestamp((RecordingRepository) ((MultiRoleAdapter) this.owner).target, ((SystemInfo) this.payload).systemId);
        RecordingRepository.flushPending((RecordingRepository) ((MultiRoleAdapter) this.owner).target);
    }

    /**
     * The parameters come in a different order than MediaCodec takes them: j is the presentation
     * time, i the buffer index, i2 the byte count and i3 the flags, with the offset always 0.
     */
    @Override
    public void queueInputBuffer2(long j, int i, int i2, int i3) {
        ((MediaCodec) this.payload).queueInputBuffer(i, 0, i2, j, i3);
    }

    /**
     * With a long timestamp MediaCodec renders the buffer to the output surface at time j, in
     * nanoseconds.
     */
    @Override
    public void releaseOutputBuffer2(long j, int i) {
        ((MediaCodec) this.payload).releaseOutputBuffer(i, j);
    }

    /**
     * Switches the output surface on the running codec without reconfiguring it.
     */
    @Override
    public void setOutputSurface2(Surface surface) {
        ((MediaCodec) this.payload).setOutputSurface(surface);
    }

    /**
     * MediaCodec offers detachOutputSurface only from API 35.
     */
    @Override
    public void detachOutputSurface2() {
        ((MediaCodec) this.payload).detachOutputSurface();
    }

    @Override
    public void setParameters2(Bundle bundle) {
        ((MediaCodec) this.payload).setParameters(bundle);
    }

    @Override
    public void setVideoScalingMode2(int i) {
        ((MediaCodec) this.payload).setVideoScalingMode(i);
    }

    /**
     * Tag 20 hands the event to the Consumer held in payload; every other tag treats owner as an
     * OverlayController and attaches the payload view with the event cast to OverlayEvent.
     */
    public void handleEvent(Object obj) {
        switch (this.tag) {
            case 20:
                ((java.util.function.Consumer) this.payload).accept(obj);
                return;
            default:
                ((OverlayController) this.owner).attachOverlay((View) this.payload, (OverlayEvent) obj);
                return;
        }
    }

    /**
     * Reports that no format can be handled, whatever the FormatSpec.
     */
    public boolean canHandle(FormatSpec formatSpec) {
        return false;
    }

    /**
     * Uses a zero timeout, so other negative codes, such as output format changed or try again
     * later, go back to the caller; bufferInfo is filled only for a real index.
     */
    @Override
    public int dequeueOutputBuffer2(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        // -3 is INFO_OUTPUT_BUFFERS_CHANGED, which is skipped.
        do {
            dequeueOutputBuffer = ((MediaCodec) this.payload).dequeueOutputBuffer(bufferInfo, 0L);
        } while (dequeueOutputBuffer == -3);
        return dequeueOutputBuffer;
    }

    /**
     * Returns the buffer to the codec without rendering it.
     */
    @Override
    public void dropOutputBuffer(int i) {
        ((MediaCodec) this.payload).releaseOutputBuffer(i, false);
    }

    /**
     * After a flush, every input and output index obtained earlier is invalid and must be dequeued
     * again.
     */
    @Override
    public void flush2() {
        ((MediaCodec) this.payload).flush();
    }

    @Override
    public ByteBuffer getInputBuffer(int i) {
        return ((MediaCodec) this.payload).getInputBuffer(i);
    }

    @Override
    public ByteBuffer getOutputBuffer(int i) {
        return ((MediaCodec) this.payload).getOutputBuffer(i);
    }

    @Override
    public MediaFormat getOutputFormat() {
        return ((MediaCodec) this.payload).getOutputFormat();
    }

    /**
     * Logs the failure with the adapter's canonical class name, then sends the error item, the
     * code and message, and the mode in that order. A RemoteException from any of these calls
     * skips the remaining ones and logs a generic failure instead.
     */
    public void onMediationFailed(HmacKey hmacKey) {
        ServiceInterface serviceInterface = (ServiceInterface) this.payload;
        try {
            AdLog.logError(((MediationAdapterHolder) this.owner).adapter.getClass().getCanonicalName() + "failed to load mediation ad: ErrorCode = " + hmacKey.errorCode + ". ErrorMessage = " + hmacKey.errorMessage + ". ErrorDomain = " + hmacKey.errorDomain);
            serviceInterface.addItem(hmacKey.toItem());
            serviceInterface.reportError(hmacKey.errorCode, hmacKey.errorMessage);
            serviceInterface.setMode(hmacKey.errorCode);
        } catch (RemoteException unused) {
            AdLog.logFailure();
        }
    }

    /**
     * A paused fragment gets result -1 and its list is not touched. A failure gets -10 and
     * keeps the old page token.
     */
    @Override
    public void onAttributionResult(AttributionResult attributionResult) {
        DriveRecordingsFragment driveRecordingsFragment = (DriveRecordingsFragment) this.owner;
        boolean z = driveRecordingsFragment.paused;
        ConsumerDispatcher2 consumerDispatcher2 = (ConsumerDispatcher2) this.payload;
        // A paused fragment's list is left untouched even when the result holds items.
        if (z) {
            String logTag = DriveRecordingsFragment.TAG;
            consumerDispatcher2.accept(new LoadResult(-1));
            return;
        }
        // A success with null items still stores the new page token and reports 0.
        if (attributionResult.success) {
            if (attributionResult.items != null) {
                int size = driveRecordingsFragment.recordingItems.size();
                driveRecordingsFragment.recordingItems.addAll((List) attributionResult.items);
                // The new items are announced as the range starting at the old size. Example: 20
                // existing and 10 new give notifyItemRangeInserted(20, 10).
                driveRecordingsFragment.adapter.notifyItemRangeInserted(size, ((List) attributionResult.items).size());
            }
            // The token is stored as given, so a null token replaces the previous one.
            driveRecordingsFragment.pageToken = (String) attributionResult.token;
            consumerDispatcher2.accept(new LoadResult(0));
            return;
        }
        consumerDispatcher2.accept(new LoadResult(-10));
    }

    /**
     * A response delivered as a ResponseCallback2 carries the ad info result; it is handled like
     * onAdInfo.
     */
    @Override
    public void onResponse(Object response) {
        onAdInfo((AttributionResult) response);
    }

    /**
     * A failure posts FailureTask(2, ...) and stops. On success the token is read as a JSONObject;
     * a null object gives a null id and false for the has-JSON flag, while optString does not
     * throw when "id" is absent.
     */
    @Override
    public void onAdInfo(AttributionResult attributionResult) {
        String optString;
        MultiHolder multiHolder = (MultiHolder) this.owner;
        boolean z = attributionResult.success;
        TaskExecutor taskExecutor = (TaskExecutor) this.payload;
        if (!z) {
            taskExecutor.execute(new FailureTask(2, multiHolder));
            return;
        }
        JSONObject jSONObject = (JSONObject) attributionResult.token;
        if (jSONObject == null) {
            optString = null;
        } else {
            optString = jSONObject.optString("id");
        }
        taskExecutor.execute(new SuccessTask(1, multiHolder, optString, jSONObject != null));
    }

    /**
     * Three kinds of failure are handled: a closed surface is routed to the use case that owns it,
     * a cancellation is only logged, and anything else may move the camera to an error state and
     * reopen it.
     */
    public void onConfigureError(Throwable th) {
        if (th instanceof SurfaceClosedException) {
            Camera2Impl camera2Impl = (Camera2Impl) this.owner;
            ConfiguredSurface configuredSurface = ((SurfaceClosedException) th).surface;
            Iterator it = camera2Impl.pipeline.getUseCases().iterator();
            UseCaseRecord useCaseRecord;
            // Finds the first use case whose surfaces contain the closed surface; when none does,
            // the loop ends with null and nothing is posted.
            do {
                if (!it.hasNext()) {
                    useCaseRecord = null;
                    break;
                }
                useCaseRecord = (UseCaseRecord) it.next();
            } while (!useCaseRecord.getSurfaces().contains(configuredSurface));
            if (useCaseRecord != null) {
                Camera2Impl owningCamera = (Camera2Impl) this.owner;
                owningCamera.getClass();
                BoundExecutor executor = Executors2.backgroundExecutor();
                SurfaceErrorListener surfaceErrorListener = useCaseRecord.surfaceOptions;
                // A use case without an error listener is skipped silently; otherwise the report
                // is posted to the background executor, not run on this thread.
                if (surfaceErrorListener != null) {
                    new Throwable();
                    owningCamera.logInfo("Posting surface closed");
                    executor.execute(new DispatchTask3(surfaceErrorListener, 10, useCaseRecord));
                }
            }
            return;
        }
        // Cancellation leaves the camera state unchanged.
        if (th instanceof CancellationException) {
            ((Camera2Impl) this.owner).logInfo("Unable to configure camera cancelled");
            return;
        }
        // Only a camera in state 9 is moved, staying at 9 but carrying ErrorInfo with code 4 and
        // the cause.
        if (((Camera2Impl) this.owner).currentState == 9) {
            ((Camera2Impl) this.owner).transitionTo(9, new ErrorInfo(th, 4), true);
        }
        Objects.toString((Camera2Impl) this.owner);
        CameraLog.error("Camera2CameraImpl");
        Camera2Impl camera2Impl = (Camera2Impl) this.owner;
        // The camera reopens only when the failing session is still the active one, so a failure
        // reported for a replaced session leaves the camera alone.
        if (camera2Impl.activeSession == ((CameraDeviceState) this.payload)) {
            camera2Impl.tryOpen();
        }
    }

    /**
     * Tag 20 ends the OMID session; other tags report the error only while the OMID_DISPLAY flag
     * is on and otherwise drop it.
     */
    public void onError(Throwable th) {
        switch (this.tag) {
            case 20:
                ((OmidSession) this.owner).finishSession();
                return;
            default:
                ConfigFlag flag = ConfigKeys.OMID_DISPLAY;
                if (((Boolean) ConfigStore.instance.flags.get(flag)).booleanValue()) {
                    ServiceContainer.instance.jsonParser.report("omid native display exp", th);
                }
                return;
        }
    }

    /**
     * MuteTask variant 0 carries the mute flag; onRenegotiationNeeded uses variant 1 for its flag.
     */
    @Override
    public void onMuteChanged(boolean z) {
        RecordingRepository recordingRepository = (RecordingRepository) ((MultiRoleAdapter) this.owner).target;
        long j = ((SystemInfo) this.payload).systemId;
        synchronized (recordingRepository.listeners) {
            for (Map.Entry entry : recordingRepository.listeners.entrySet()) {
                ((Executor) entry.getValue()).execute(new MuteTask(recordingRepository, entry, j, z, 0));
            }
        }
        RecordingRepository.updateTimestamp((RecordingRepository) ((MultiRoleAdapter) this.owner).target, ((SystemInfo) this.payload).systemId);
        RecordingRepository.flushPending((RecordingRepository) ((MultiRoleAdapter) this.owner).target);
    }

    /**
     * This role needs no setup, so the time adjuster, output and id generator are ignored.
     */
    @Override
    public void init(TimeAdjuster timeAdjuster, OutputTarget outputTarget, IdGenerator idGenerator) {
    }

    @Override
    public void onMessage(Message2 message2) {
        // Program table: number 0 carries no program map, every other entry names a program map PID.
        if (message2.readByte() == 0 && (message2.readByte() & 128) != 0) {
            // Skips the rest of the header; what is left is read as 4-byte entries, so 12
            // remaining bytes give 3 entries.
            message2.skip(6);
            int remaining = message2.remaining() / 4;
            SectionRegistry sectionRegistry = (SectionRegistry) this.owner;
            for (int i = 0; i < remaining; i++) {
                BitReader bitReader = (BitReader) this.payload;
                // The 4-byte reader is reused for every entry and rewound to bit 0 each time.
                message2.readInto(0, 4, bitReader.data);
                bitReader.setPosition(0);
                int programNumber = bitReader.readBits(16);
                // Each entry holds a 16-bit program number, 3 skipped bits and a 13-bit value.
                // Example: bytes 00 01 E1 00 give program 1 and PID 256.
                bitReader.skipBits(3);
                if (programNumber == 0) {
                    bitReader.skipBits(13);
                } else {
                    int pid = bitReader.readBits(13);
                    // A PID that already has a handler keeps it, so a repeated table creates no
                    // duplicates.
                    if (sectionRegistry.handlers.get(pid) == null) {
                        sectionRegistry.handlers.put(pid, new PidHandler(new ProgramMapHandler(sectionRegistry, pid)));
                    }
                }
            }
            // Runs only after every entry has been registered and leaves key 0 with no handler.
            sectionRegistry.handlers.remove(0);
        }
    }

    @Override
    public void onRenegotiationNeeded(boolean z) {
        RecordingRepository recordingRepository = (RecordingRepository) ((MultiRoleAdapter) this.owner).target;
        long j = ((SystemInfo) this.payload).systemId;
        synchronized (recordingRepository.listeners) {
            for (Map.Entry entry : recordingRepository.listeners.entrySet()) {
                ((Executor) entry.getValue()).execute(new MuteTask(recordingRepository, entry, j, z, 1));
            }
        }
        RecordingRepository.updateTimestamp((RecordingRepository) ((MultiRoleAdapter) this.owner).target, ((SystemInfo) this.payload).systemId);
        RecordingRepository.flushPending((RecordingRepository) ((MultiRoleAdapter) this.owner).target);
    }

    /**
     * Lifecycle callbacks with no payload notify no listener; they only stamp and flush the
     * repository.
     */
    @Override
    public void onStarted() {
        RecordingRepository.updateTimestamp((RecordingRepository) ((MultiRoleAdapter) this.owner).target, ((SystemInfo) this.payload).systemId);
        RecordingRepository.flushPending((RecordingRepository) ((MultiRoleAdapter) this.owner).target);
    }

    @Override
    public void onEnded() {
        RecordingRepository.updateTimestamp((RecordingRepository) ((MultiRoleAdapter) this.owner).target, ((SystemInfo) this.payload).systemId);
        RecordingRepository.flushPending((RecordingRepository) ((MultiRoleAdapter) this.owner).target);
    }

    /**
     * Reads the id and repository once into locals but keeps the same stamp-then-flush order as
     * the other callbacks.
     */
    @Override
    public void onClosed() {
        long j = ((SystemInfo) this.payload).systemId;
        RecordingRepository recordingRepository = (RecordingRepository) ((MultiRoleAdapter) this.owner).target;
        RecordingRepository.updateTimestamp(recordingRepository, j);
        RecordingRepository.flushPending(recordingRepository);
    }

    @Override
    public void onReleased() {
        long j = ((SystemInfo) this.payload).systemId;
        RecordingRepository recordingRepository = (RecordingRepository) ((MultiRoleAdapter) this.owner).target;
        RecordingRepository.updateTimestamp(recordingRepository, j);
        RecordingRepository.flushPending(recordingRepository);
    }

    /**
     * EventTask kind 10 carries the stats report.
     */
    @Override
    public void onStatsReport(MotionSensorStatus motionSensorStatus) {
        RecordingRepository recordingRepository = (RecordingRepository) ((MultiRoleAdapter) this.owner).target;
        long j = ((SystemInfo) this.payload).systemId;
        synchronized (recordingRepository.listeners) {
            for (Map.Entry entry : recordingRepository.listeners.entrySet()) {
                ((Executor) entry.getValue()).execute(new EventTask(recordingRepository, entry, j, motionSensorStatus, 10));
            }
        }
        RecordingRepository.updateTimestamp((RecordingRepository) ((MultiRoleAdapter) this.owner).target, ((SystemInfo) this.payload).systemId);
        RecordingRepository.flushPending((RecordingRepository) ((MultiRoleAdapter) this.owner).target);
    }

    /**
     * The flag and options are not consulted. A null payload fails with a NullPointerException
     * before the try block, while any Exception from the launch itself is swallowed.
     */
    public void showOverlay(boolean z, Context context, OverlayOptions overlayOptions) {
        OverlayInfoHolder overlayInfoHolder = (OverlayInfoHolder) this.owner;
        OverlayContext overlayContext = (OverlayContext) this.payload;
        overlayContext.getClass();
        try {
            AdOverlayLauncher launcher = ServiceContainer.instance.overlayLauncher;
            AdOverlayLauncher.launch(context, (AdOverlayInfoParcel) overlayInfoHolder.overlayInfo.get(), true, (EventReporter) overlayContext.eventReporter);
        } catch (Exception e) {
            // Failures to show the overlay are ignored.
        }
    }

    /**
     * The value is checked with the name "value" before SwitchFunction.ACTION_12 computes the
     * result, which must be a Boolean.
     */
    public boolean checkValue(Object obj) {
        Preconditions5.requireNonNull(obj, "value");
        return ((Boolean) SwitchFunction.ACTION_12.invoke(obj)).booleanValue();
    }

    @Override
    public String toString() {
        // Tag 8 prints the loader-manager form using identity hashes, such as "LoaderManager{1a2b
        // in MainActivity{3c4d}}", where the second hash is the host class's identity hash, not
        // the host's.
        switch (this.tag) {
            case 8: {
                StringBuilder sb = new StringBuilder(128).append("LoaderManager{")
                        .append(Integer.toHexString(System.identityHashCode(this))).append(" in ");
                Class<?> cls = ((LoaderHost) this.payload).getClass();
                return sb.append(cls.getSimpleName()).append("{")
                        .append(Integer.toHexString(System.identityHashCode(cls))).append("}}").toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Prints nothing when no loaders exist. Keys and values are parallel arrays walked up to size.
     * Indentation grows from str to str plus two spaces for each "#key" line, four for loader
     * details and six for the loader's own fields; mId is always printed as 0 and mArgs as null.
     */
    public void dump(String str, PrintWriter printWriter) {
        LoaderStore loaderStore = (LoaderStore) this.owner;
        if (loaderStore.loaders.size > 0) {
            printWriter.print(str);
            printWriter.println("Loaders:");
            String concat = str.concat("    ");
            for (int i = 0; i < loaderStore.loaders.size; i++) {
                LoaderInfo loaderInfo = (LoaderInfo) loaderStore.loaders.values[i];
                printWriter.print(str);
                printWriter.print("  #");
                printWriter.print(loaderStore.loaders.keys[i]);
                printWriter.print(": ");
                printWriter.println(loaderInfo.toString());
                printWriter.print(concat);
                printWriter.print("mId=");
                printWriter.print(0);
                printWriter.print(" mArgs=");
                printWriter.println((Object) null);
                printWriter.print(concat);
                printWriter.print("mLoader=");
                Object obj = loaderInfo.loader;
                printWriter.println(obj);
                LoaderCore loaderCore = loaderInfo.loader;
                String concat2 = concat.concat("  ");
                loaderCore.getClass();
                printWriter.print(concat2);
                printWriter.print("mId=");
                printWriter.print(0);
                printWriter.print(" mListener=");
                printWriter.println(loaderCore.listener);
                // The started and abandoned groups are printed only when one of their flags is
                // true, which keeps idle loaders to a few lines.
                if (loaderCore.started || loaderCore.contentChanged) {
                    printWriter.print(concat2);
                    printWriter.print("mStarted=");
                    printWriter.print(loaderCore.started);
                    printWriter.print(" mContentChanged=");
                    printWriter.print(loaderCore.contentChanged);
                    printWriter.print(" mProcessingChange=");
                    printWriter.println(false);
                }
                if (loaderCore.abandoned || loaderCore.reset) {
                    printWriter.print(concat2);
                    printWriter.print("mAbandoned=");
                    printWriter.print(loaderCore.abandoned);
                    printWriter.print(" mReset=");
                    printWriter.println(loaderCore.reset);
                }
                if (loaderCore.task != null) {
                    printWriter.print(concat2);
                    printWriter.print("mTask=");
                    printWriter.print(loaderCore.task);
                    printWriter.print(" waiting=");
                    loaderCore.task.getClass();
                    printWriter.println(false);
                }
                if (loaderCore.cancellingTask != null) {
                    printWriter.print(concat2);
                    printWriter.print("mCancellingTask=");
                    printWriter.print(loaderCore.cancellingTask);
                    printWriter.print(" waiting=");
                    loaderCore.cancellingTask.getClass();
                    printWriter.println(false);
                }
                if (loaderInfo.callbacks != null) {
                    printWriter.print(concat);
                    printWriter.print("mCallbacks=");
                    Object obj2 = loaderInfo.callbacks;
                    printWriter.println(obj2);
                    ChannelOptions channelOptions2 = loaderInfo.callbacks;
                    String concat3 = concat.concat("  ");
                    channelOptions2.getClass();
                    printWriter.print(concat3);
                    printWriter.print("mDeliveredData=");
                    printWriter.println(channelOptions2.deliveredData);
                }
                printWriter.print(concat);
                printWriter.print("mData=");
                LoaderCore loaderCore2 = loaderInfo.loader;
                Object data = loaderInfo.getData();
                loaderCore2.getClass();
                // Data is shown as its simple class name plus the class's identity hash, never via
                // the data's own toString, so large results are not dumped.
                StringBuilder sb = new StringBuilder(64);
                if (data == null) {
                    sb.append("null");
                } else {
                    Class<?> cls = data.getClass();
                    sb.append(cls.getSimpleName());
                    sb.append("{");
                    sb.append(Integer.toHexString(System.identityHashCode(cls)));
                    sb.append("}");
                }
                printWriter.println(sb.toString());
                printWriter.print(concat);
                printWriter.print("mStarted=");
                // Reports started as true whenever the counter is above zero.
                printWriter.println(loaderInfo.started > 0);
            }
        }
    }

    /**
     * The first call allocates max(i, 10) + 1 slots filled with -1, so i = 3 gives 11 slots. Later
     * calls double the length until it exceeds i: from 11 with i = 30 it goes 22 then 44. Old
     * values are copied and new slots get -1.
     */
    public void ensureCapacity(int i) {
        int[] iArr = (int[]) this.payload;
        if (iArr == null) {
            int[] iArr2 = new int[Math.max(i, 10) + 1];
            this.payload = iArr2;
            Arrays.fill(iArr2, -1);
            return;
        }
        if (i >= iArr.length) {
            int length = iArr.length;
            while (length <= i) {
                length *= 2;
            }
            int[] iArr3 = new int[length];
            this.payload = iArr3;
            System.arraycopy(iArr, 0, iArr3, 0, iArr.length);
            Arrays.fill((int[]) this.payload, iArr.length, length, -1);
        }
    }

    /**
     * Creates the File on first call, as a "volley" folder under the app's cache directory; this
     * creates no directory on disk and is not synchronized.
     */
    public File getCacheDirectory() {
        if (((File) this.payload) == null) {
            this.payload = new File(((Context) this.owner).getCacheDir(), "volley");
        }
        return (File) this.payload;
    }

    /**
     * Short-circuits, so later checks run only while the earlier ones return false.
     */
    public boolean isRestrictedDevice() {
        Context context = (Context) this.payload;
        return DeviceRestrictions.hasLegacyRestriction(context) || DeviceRestrictions.hasPolicyRestriction(context) || DeviceRestrictions.hasManagedProfile(context) || DeviceRestrictions.hasKioskMode(context);
    }

    /**
     * Does nothing until the map exists and i lies inside it. Example: length 11, i = 2, i2 = 3
     * moves values 2 to 7 into 5 to 10, drops the rest, sets 2 to 4 to -1 and moves every tracker
     * at index 2 or more up by 3.
     */
    public void insertGap(int i, int i2) {
        int[] iArr = (int[]) this.payload;
        if (iArr != null && i < iArr.length) {
            int i3 = i + i2;
            // Grows the array when i + i2 reaches past its end, so the gap fits.
            ensureCapacity(i3);
            int[] iArr2 = (int[]) this.payload;
            System.arraycopy(iArr2, i, iArr2, i3, (iArr2.length - i) - i2);
            Arrays.fill((int[]) this.payload, i, i3, -1);
            List list = (ArrayList) this.owner;
            if (list != null) {
                for (int size = list.size() - 1; size >= 0; size--) {
                    PositionTracker positionTracker = (PositionTracker) ((ArrayList) this.owner).get(size);
                    int i4 = positionTracker.index;
                    if (i4 >= i) {
                        positionTracker.index = i4 + i2;
                    }
                }
            }
        }
    }

    /**
     * The reverse of insertGap: values after the range move down, the tail is refilled with -1,
     * trackers inside the range are removed and later ones move back. Example: i = 2, i2 = 3 drops
     * a tracker at 3 and moves one at 6 to 3.
     */
    public void removeGap(int i, int i2) {
        int[] iArr = (int[]) this.payload;
        if (iArr != null && i < iArr.length) {
            int i3 = i + i2;
            // Makes sure the source position i + i2 exists before copying from it.
            ensureCapacity(i3);
            int[] iArr2 = (int[]) this.payload;
            System.arraycopy(iArr2, i3, iArr2, i, (iArr2.length - i) - i2);
            int[] iArr3 = (int[]) this.payload;
            Arrays.fill(iArr3, iArr3.length - i2, iArr3.length, -1);
            List list = (ArrayList) this.owner;
            if (list != null) {
                // Walks backwards so removing a tracker does not shift the ones still to be
                // visited.
                for (int size = list.size() - 1; size >= 0; size--) {
                    PositionTracker positionTracker = (PositionTracker) ((ArrayList) this.owner).get(size);
                    int i4 = positionTracker.index;
                    if (i4 >= i) {
                        if (i4 < i3) {
                            ((ArrayList) this.owner).remove(size);
                        } else {
                            positionTracker.index = i4 - i2;
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a camera whose config mode is 2 and whose state is 9 moves to state 10; any other
     * combination is left unchanged.
     */
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
        Camera2Impl camera2Impl = (Camera2Impl) this.owner;
        if (camera2Impl.config.mode == 2 && camera2Impl.currentState == 9) {
            ((Camera2Impl) this.owner).setState(10);
        }
    }

    /**
     * Stops the codec only on SDK 30 to 32, then releases it. If stop throws, the codec is still
     * detached and released before the error is rethrown, so the native codec is never left held.
     */
    @Override
    public void releaseCodec() {
        ApiInfo apiInfo = (ApiInfo) this.owner;
        MediaCodec mediaCodec = (MediaCodec) this.payload;
        int sdkInt;
        try {
            sdkInt = AndroidVersion.sdkInt;
            if (sdkInt >= 30 && sdkInt < 33) {
                mediaCodec.stop();
            }
        } catch (Throwable th) {
            if (AndroidVersion.sdkInt >= 35 && apiInfo != null) {
                apiInfo.detachCodec(mediaCodec);
            }
            mediaCodec.release();
            throw th;
        }
        // On API 35 and later the codec is detached from the ApiInfo before release, matching the
        // registration done in the constructor.
        if (sdkInt >= 35 && apiInfo != null) {
            apiInfo.detachCodec(mediaCodec);
        }
        mediaCodec.release();
    }

    /**
     * Tells the wrapped callback the mode is destroyed, cancels a pending hide, fades the action
     * view to transparent while replacing any previous fade, clears the mode view, requests new
     * insets and notifies the delegate, in that order.
     */
    public void finishActionMode(ActionModeHandle actionModeHandle) {
        AsyncStream asyncStream = (AsyncStream) this.payload;
        ActionModeHolder actionModeHolder = asyncStream.wrapActionMode(actionModeHandle);
        ((ActionMode.Callback) asyncStream.callback).onDestroyActionMode(actionModeHolder);
        ActionBarDelegate actionBarDelegate = (ActionBarDelegate) this.owner;
        if (actionBarDelegate.hideRequest != null) {
            actionBarDelegate.window.getDecorView().removeCallbacks(actionBarDelegate.hideRunnable);
        }
        if (actionBarDelegate.actionView != null) {
            ViewAnimatorHandle previousAnimator = actionBarDelegate.fadeAnimator;
            // Cancelling the earlier animator first keeps two fades from running on the same view.
            if (previousAnimator != null) {
                previousAnimator.cancel();
            }
            ViewAnimatorHandle animator = ViewCompat2.animate(actionBarDelegate.actionView);
            animator.setAlpha(0.0f);
            actionBarDelegate.fadeAnimator = animator;
            animator.setListener(new AnimationCallbacks(2, this));
        }
        actionBarDelegate.actionModeView = null;
        ViewGroup viewGroup = actionBarDelegate.actionModeContainer;
        WeakHashMap weakHashMap = ViewCompat2.tagMap;
        InsetsHelper.requestApplyInsets(viewGroup);
        actionBarDelegate.onActionModeFinished();
    }

    /**
     * Requests insets before preparing. Wrapped menus are cached per item, so repeated prepares
     * reuse one MenuWrapper instead of building a new one each time.
     */
    public boolean prepareActionMode(ActionModeHandle actionModeHandle, Item2 item2) {
        ViewGroup viewGroup = ((ActionBarDelegate) this.owner).actionModeContainer;
        WeakHashMap weakHashMap = ViewCompat2.tagMap;
        InsetsHelper.requestApplyInsets(viewGroup);
        AsyncStream asyncStream = (AsyncStream) this.payload;
        ActionModeHolder actionModeHolder = asyncStream.wrapActionMode(actionModeHandle);
        androidx.collection.SimpleArrayMap bufferCache = (androidx.collection.SimpleArrayMap) asyncStream.menuCache;
        Menu menu = (Menu) bufferCache.get(item2);
        if (menu == null) {
            menu = new MenuWrapper(asyncStream.context, item2);
            bufferCache.put(item2, menu);
        }
        return ((ActionMode.Callback) asyncStream.callback).onPrepareActionMode(actionModeHolder, menu);
    }

    /**
     * The listener is called later on the handler's thread, not on the caller's.
     */
    public void postResult(ResultStatus resultStatus, ArrayList list) {
        ((Handler) ((HandlerHolder) this.owner).handler).post(new ResultDispatchTask((ResultListener) this.payload, resultStatus, list));
    }

    /**
     * Maps the internal state's ordinal to a public CameraState code: 0 and 2 give 5, 1 and 4 give
     * 4, 5 gives 2, 6 and 7 give 3, each with the given error, while unknown ordinals throw.
     */
    public void updateState(InternalCameraState internalState, ErrorInfo errorInfo) {
        CameraState state;
        switch (internalState.ordinal()) {
            case 0:
            case 2:
                state = new CameraState(5, errorInfo);
                break;
            case 1:
            case 4:
                state = new CameraState(4, errorInfo);
                break;
            // Ordinal 3 gives code 2 with no error while any registered camera is CLOSING, and
            // code 1 otherwise; the registry lock is held during the scan.
            case 3: {
                CameraRegistry cameraRegistry = (CameraRegistry) this.payload;
                Object lock = cameraRegistry.lock;
                noneClosing: {
                    synchronized (lock) {
                        Iterator iterator = cameraRegistry.cameraStates.entrySet().iterator();
                        do {
                            if (!iterator.hasNext()) {
                                // Leaving the labelled block here skips the code-2 assignment and
                                // falls through to code 1.
                                break noneClosing;
                            }
                        } while (((CameraRegistration) ((Map.Entry) iterator.next()).getValue()).state != InternalCameraState.CLOSING);
                    }
                    // Another camera is still closing.
                    state = new CameraState(2, null);
                    break;
                }
                state = new CameraState(1, null);
                break;
            }
            case 5:
                state = new CameraState(2, errorInfo);
                break;
            case 6:
            case 7:
                state = new CameraState(3, errorInfo);
                break;
            default:
                throw new IllegalStateException("Unknown internal camera state: " + internalState);
        }
        state.toString();
        internalState.toString();
        Objects.toString(errorInfo);
        CameraLog.debug("CameraStateMachine");
        // Observers are notified only when the new state differs from the current one, so repeated
        // identical states cause no update.
        if (!Objects.equals((CameraState) ((StateLiveData) this.owner).getValue(), state)) {
            state.toString();
            CameraLog.debug("CameraStateMachine");
            ((StateLiveData) this.owner).setValue(state);
        }
    }

    /**
     * TextUtils.isEmpty is true for null as well, so null or empty keys and values are dropped;
     * ConcurrentHashMap would otherwise throw on a null.
     */
    public void putParam(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            ((ConcurrentHashMap) this.payload).put(key, value);
        }
    }

    /**
     * Each field goes through putParam, so any that is null or empty is simply left out.
     */
    public void putRequestInfo(AdRequestInfo adRequestInfo) {
        putParam("aai", adRequestInfo.aai);
        putParam("request_id", adRequestInfo.requestId);
        putParam("ad_format", AdRequestInfo.formatName(adRequestInfo.adFormat));
    }

    /**
     * Hands the whole parameter map to the reporter's listener.
     */
    public void scheduleReport() {
        ((EventReporter) this.owner).listener.submit((java.util.Map) this.payload);
    }

    /**
     * The queued list from payload comes first and the entries from owner second.
     */
    public PendingItemGroup build() {
        List list = (List) this.owner;
        List queued = (List) this.payload;
        return new PendingItemGroup(queued, list);
    }

    /**
     * Unlike the first constructor, the first argument goes to payload and the last to owner.
     */
    public TaggedHolder3(Object obj, int i, Object obj2) {
        this.tag = i;
        this.payload = obj;
        this.owner = obj2;
    }

    /**
     * Program-table role: the 4-byte reader matches the entry size read in onMessage.
     */
    public TaggedHolder3(SectionRegistry sectionRegistry) {
        this.tag = 17;
        this.owner = sectionRegistry;
        this.payload = new BitReader(new byte[4], 4);
    }

    /**
     * Tag 13 leaves both fields null; every other tag gets two AtomicIntegers starting at 0.
     */
    public TaggedHolder3(int i) {
        this.tag = i;
        switch (i) {
            case 13:
                return;
            default:
                this.payload = new AtomicInteger();
                this.owner = new AtomicInteger();
                return;
        }
    }

    /**
     * Tag 15 is the lazy cache-directory role with payload filled on demand; every other tag keeps
     * the context in payload for isRestrictedDevice.
     */
    public TaggedHolder3(Context context, int i) {
        this.tag = i;
        switch (i) {
            case 15:
                this.owner = context;
                this.payload = null;
                return;
            default:
                this.payload = context;
                this.owner = new TaggedWrapper(context, 27);
                return;
        }
    }

    /**
     * ViewModelProvider returns the LoaderStore already held by the store if there is one, so
     * loaders outlive this holder.
     */
    public TaggedHolder3(LoaderHost loaderHost, androidx.lifecycle.ViewModelStore modelStore) {
        this.tag = 8;
        this.payload = loaderHost;
        this.owner = new androidx.lifecycle.ViewModelProvider(modelStore, LoaderStore.factory).get(LoaderStore.class);
    }

    /**
     * Starts at CameraState(5, null), the same code updateState gives ordinals 0 and 2, so
     * observers have a value at once.
     */
    public TaggedHolder3(CameraRegistry cameraRegistry) {
        this.tag = 3;
        this.payload = cameraRegistry;
        StateLiveData stateLiveData = new StateLiveData();
        this.owner = stateLiveData;
        stateLiveData.setValue(new CameraState(5, null));
    }

    /**
     * A count of 0 gives Collections.emptyList(), which rejects add, so addQueued needs a nonzero
     * first count and addEntry a nonzero second count.
     */
    public TaggedHolder3(int i, int i2) {
        this.tag = 27;
        this.payload = i == 0 ? Collections.emptyList() : new ArrayList(i);
        this.owner = i2 == 0 ? Collections.emptyList() : new ArrayList(i2);
    }

    public TaggedHolder3(EventReporter eventReporter) {
        this.tag = 23;
        this.owner = eventReporter;
        this.payload = new ConcurrentHashMap();
    }

    /**
     * The object array is copied into an immutable list; the int array is kept as given.
     */
    public TaggedHolder3(ImmutableObjectArray immutableObjectArray, int[] iArr) {
        this.tag = 25;
        this.payload = AbstractImmutableList.copyOf(immutableObjectArray);
        this.owner = iArr;
    }

    public TaggedHolder3(ClientConfig clientConfig) {
        this.tag = 26;
        this.owner = clientConfig;
    }

    /**
     * A null map yields a new empty one; otherwise payload holds the copy from MapUtils.copy, and
     * owner always starts empty.
     */
    public TaggedHolder3(LinkedHashMap linkedHashMap) {
        LinkedHashMap map;
        this.tag = 14;
        if (linkedHashMap == null) {
            map = null;
        } else {
            map = MapUtils.copy(linkedHashMap);
        }
        this.payload = map == null ? new LinkedHashMap() : map;
        this.owner = new LinkedHashMap();
    }

    /**
     * The table names must not be null; the spec is stored as given.
     */
    public TaggedHolder3(String[] strArr, SchemaSpec schemaSpec) {
        this.tag = 4;
        this.owner = schemaSpec;
        this.tag = 4;
        Preconditions5.requireNonNull(strArr, "tables");
        this.payload = strArr;
    }

    /**
     * Only the billing connection and notifier state are kept; the two strings are not stored.
     */
    public TaggedHolder3(BillingClientImpl billingConnection, String str, String str2, NearbyNotifierState nearbyNotifierState) {
        this.tag = 11;
        this.owner = billingConnection;
        this.payload = nearbyNotifierState;
    }

    /**
     * On API 35 and later with an ApiInfo, the codec is added to the loudness controller when
     * there is one. The codec enters the codec set when that add succeeds or when no controller
     * exists, and checkState requires it was not already in the set.
     */
    public TaggedHolder3(MediaCodec mediaCodec, ApiInfo apiInfo) {
        this.tag = 29;
        this.payload = mediaCodec;
        this.owner = apiInfo;
        if (AndroidVersion.sdkInt >= 35 && apiInfo != null) {
            LoudnessCodecController loudnessCodecController = (LoudnessCodecController) apiInfo.controller;
            if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(mediaCodec)) {
                Preconditions2.checkState(((HashSet) apiInfo.codecs).add(mediaCodec));
            }
        }
    }

    /**
     * Adds to the owner list, which build passes as its second argument.
     */
    public void addEntry(PendingItem pendingItem) {
        ((List) this.owner).add(pendingItem);
    }

    /**
     * Adds to the payload list, which build passes first as the queued items.
     */
    public void addQueued(PendingItem pendingItem) {
        ((List) this.payload).add(pendingItem);
    }
}
