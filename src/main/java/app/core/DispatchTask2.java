/*
 * Runs one of several deferred callbacks, chosen by kind, after casting owner and arg to the types
 * that branch expects. The work falls into a few groups: per-frame camera work (motion buffering,
 * timed recording, call sending, JPEG snapshots), completion of pending stream writes, and
 * handling of REST responses. Those responses update stored preferences, show dialogs, log errors
 * or pass a result code on to a consumer or executor. There is also QR code rendering, share-link
 * building and a device-list sync that reschedules itself every five minutes. Frame branches
 * release the VideoFrame passed in arg, except kind 2 when a receiver is present.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import enstone.camg.app.R;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.VideoFrame;

/**
 * Runnable that performs one of several deferred callbacks, selected by {@code kind}.
 */
public final class DispatchTask2 implements Runnable {
	/**
	 * Selects the branch in run. Values 0 to 28 have their own branches, and any other value falls
	 * to the default branch, which treats owner as a TokenCallback.
	 */
	public final int kind;
	/**
	 * Object whose fields the chosen branch reads. Its runtime type must match what that kind
	 * casts it to, or run throws ClassCastException.
	 */
	public final Object owner;
	/**
	 * Payload for the branch, such as a VideoFrame, an ApiResponse, a CountDownLatch or a
	 * Typeface, cast according to kind.
	 */
	public final Object arg;

	/**
	 * Stores the three values as given. Nothing checks that owner and arg fit the kind.
	 */
	public DispatchTask2(Object owner, int kind, Object arg) {
		this.kind = kind;
		this.owner = owner;
		this.arg = arg;
	}

	/**
	 * Fixes kind to 1, so run removes request from the stream's pending map.
	 */
	public DispatchTask2(AsyncStream stream, Object request, boolean flag) {
		this.kind = 1;
		this.owner = stream;
		this.arg = request;
	}

	/**
	 * Fixes kind to 5, with the status as the payload.
	 */
	public DispatchTask2(EpicenterCallback responseCallback, ResponseStatus status, ArrayList unusedList) {
		this.kind = 5;
		this.owner = responseCallback;
		this.arg = status;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		// Each branch casts owner and arg, so a mismatched pair fails here at run time, not at
		// construction.
		switch (kind) {
			case 0 -> {
				// Kind 0 feeds a frame to the motion detector's buffer of recent frames.
				MotionDetector detector = (MotionDetector) ((InfoHandler) owner).target;
				// A null region means no active camera format. The branch then only releases the
				// incoming frame.
				CameraFormat active = detector.findActiveRegion();
				VideoFrame original = (VideoFrame) arg;
				if (active != null) {
					// rotateFrame returns a frame this branch must release itself, which happens
					// after the inner block.
					VideoFrame rotated = FrameRotator.rotateFrame(original, active.mirrored, active.rotation);
					// The format is read again after rotation. If it has become null, the rotated
					// frame is released without further work.
					CameraFormat active2 = detector.findActiveRegion();
					if (active2 != null) {
						// toI420 yields a converted buffer owned by this new frame, which the
						// finally block releases.
						VideoFrame frame = new VideoFrame(rotated.getBuffer().toI420(), rotated.getRotation(), rotated.getTimestampNs());
						try {
							TaggedHolder storage = detector.storage;
							((ObjectWrapper) storage.first).ensureJsonLoaded();
							// With the dbg_ms_pausable setting on (it defaults to true) and the
							// detector holding, the detector is reset and the frame is not
							// buffered.
							if (((ObjectWrapper) storage.first).getBoolean("dbg_ms_pausable", true) && detector.isHolding()) {
								detector.reset(true);
							} else {
								LinkedList<VideoFrame> emptyFrames = detector.frameQueue;
								if (!emptyFrames.isEmpty()) {
									VideoFrame last = emptyFrames.getLast();
									// Any width or height change between the newest queued frame
									// and this one resets the detector.
									if (last.getBuffer().getWidth() != frame.getBuffer().getWidth() || last.getBuffer().getHeight() != frame.getBuffer().getHeight()) {
										detector.reset(true);
									}
								}
								if (!emptyFrames.isEmpty()) {
									VideoFrame last = emptyFrames.getLast();
								}
								// The output rotation is set only when the queue is empty. For
								// example, rotation 90 plus frameCounter 270 gives 0, and when
								// mirrored, since 270 % 180 is 90, it becomes 180.
								if (emptyFrames.isEmpty()) {
									int detectedRotation = (active2.rotation + detector.frameCounter) % 360;
									if (active2.mirrored && detector.frameCounter % 180 != 0) {
										detectedRotation = (detectedRotation + 180) % 360;
									}
									detector.rotation = detectedRotation;
								}
								// idleCount cycles from 0 to sampleStep-1, and only values below
								// minFrameSkip queue a frame. With sampleStep 3 and minFrameSkip
								// 1, one frame in three is buffered.
								if (detector.idleCount >= detector.sampleStep) {
									detector.idleCount = 0;
								}
								if (detector.idleCount < detector.minFrameSkip) {
									// Time span from the oldest to the newest queued frame. Once
									// it reaches cooldownNs, the oldest frame is dropped, so the
									// queue holds about that much video, and state moves from 0 to
									// 1.
									long oldestFrameAge = emptyFrames.isEmpty() ? 0L : emptyFrames.getLast().getTimestampNs() - emptyFrames.getFirst().getTimestampNs();
									if (oldestFrameAge >= detector.cooldownNs) {
										emptyFrames.removeFirst().release();
										if (detector.state == 0) {
											detector.state = 1;
										}
									}
									// The queue takes its own reference, because the finally block
									// drops this task's reference.
									frame.retain();
									emptyFrames.addLast(frame);
									// In state 3, each added frame pushes out the oldest, so the
									// buffered frames drain through pushFrame while the queue
									// length stays the same.
									if (detector.state == 3) {
										VideoFrame completedFrame = emptyFrames.removeFirst();
										detector.pushFrame(completedFrame);
										completedFrame.release();
									}
								}
								detector.idleCount++;
								// pendingFrames cycles the same way. Only counts below minFrames,
								// and only in state 1, run processFrame.
								if (detector.pendingFrames >= detector.maxFrames) {
									detector.pendingFrames = 0;
								}
								if (detector.pendingFrames < detector.minFrames && detector.state == 1) {
									detector.processFrame(frame);
								}
								detector.pendingFrames++;
							}
						} finally {
							// Runs even if processing throws, so the converted I420 buffer is not
							// leaked.
							frame.release();
						}
					}
					rotated.release();
				}
				original.release();
			}
			case 1 -> {
				AsyncStream stream = (AsyncStream) owner;
				Object request = arg;
				PendingEntry pending;
				// The pending map is shared, so removal happens under its monitor.
				synchronized ((HashMap) stream.pending) {
					pending = (PendingEntry) ((HashMap) stream.pending).remove(request);
				}
				// A request already removed, or never registered, leaves the download state
				// untouched.
				if (pending != null) {
					DownloadState state = pending.state;
					// refCount counts outstanding writes. The state is marked written, released
					// and signalled only when this removal brings it to zero and finishing is
					// already set.
					state.refCount--;
					if (state.refCount == 0 && state.finishing) {
						state.status = DownloadState.STATUS_WRITTEN;
						state.release();
						state.notifyDone();
					}
				}
			}
			case 2 -> {
				RtcConnection pn = (RtcConnection) ((MultiAdapter) owner).target;
				FrameReceiver receiver = (FrameReceiver) pn.listener;
				VideoFrame frame = (VideoFrame) arg;
				// When a receiver exists it gets the frame and this branch does not release it.
				// Without one, the frame is released here.
				if (receiver != null) {
					receiver.onFrame(frame);
				} else {
					frame.release();
				}
			}
			case 3 -> {
				// Kind 3 forwards rotated frames to a timed recording.
				PermaRecorderState recorder = (PermaRecorderState) ((AcknowledgeCallback) owner).target;
				CameraFormat active = recorder.currentFormat();
				VideoFrame original = (VideoFrame) arg;
				if (active != null) {
					VideoFrame rotated = FrameRotator.rotateFrame(original, active.mirrored, active.rotation);
					CameraFormat active2 = recorder.currentFormat();
					if (active2 != null) {
						// This retain, the release in finally and the release after the block
						// together balance the extra reference plus the one returned by
						// rotateFrame.
						rotated.retain();
						try {
							// A recorded size of 0 means no size yet. Otherwise a change in frame
							// dimensions stops the recording.
							if (recorder.frameHeight > 0 && recorder.frameWidth > 0 && (recorder.frameWidth != rotated.getBuffer().getWidth() || recorder.frameHeight != rotated.getBuffer().getHeight())) {
								recorder.stopRecording(true);
							}
							if (recorder.state == 0) {
								// The rotation is computed as in kind 0, using rotationOffset in
								// place of the frame counter, and is fixed when recording begins.
								int detectedRotation = (active2.rotation + recorder.rotationOffset) % 360;
								if (active2.mirrored && recorder.rotationOffset % 180 != 0) {
									detectedRotation = (detectedRotation + 180) % 360;
								}
								recorder.rotation = detectedRotation;
								recorder.beginRecording(rotated);
							}
							// cycleIndex wraps at cycleLength. Only indices below captureLimit
							// forward frames, and only while state is 3.
							if (recorder.cycleIndex >= recorder.cycleLength) {
								recorder.cycleIndex = 0;
							}
							if (recorder.cycleIndex < recorder.captureLimit && recorder.state == 3) {
								// A negative value means unset, so the first forwarded frame
								// becomes the time origin.
								if (recorder.firstTimestampNs < 0L) {
									recorder.firstTimestampNs = rotated.getTimestampNs();
								}
								ConnectionManager connectionManager = recorder.connectionManager;
								if (connectionManager != null) {
									// The new frame shares the rotated buffer but carries the
									// recorder's rotation.
									connectionManager.onFrame(new VideoFrame(rotated.getBuffer(), recorder.rotation, rotated.getTimestampNs()));
								}
								// Stops after durationNs plus 100 ms. With durationNs of 10 s, the
								// first frame more than 10.1 s after the origin ends the
								// recording.
								if (rotated.getTimestampNs() - recorder.firstTimestampNs > recorder.durationNs + 100000000L) {
									recorder.stopRecording(false);
								}
							}
							recorder.cycleIndex++;
						} finally {
							rotated.release();
						}
					}
					rotated.release();
				}
				original.release();
			}
			case 4 -> {
				// Kind 4 serves one queued snapshot request per frame. An empty queue just
				// releases the frame.
				DownloadHolder holder = ((AudioMixer) owner).holder;
				LinkedList<ReleaseWrapper> pending = holder.pending;
				VideoFrame original = (VideoFrame) arg;
				if (!pending.isEmpty()) {
					ReleaseWrapper request = pending.removeFirst();
					// elapsedRealtime returns milliseconds, so these timing values are in
					// milliseconds despite their names.
					long previewNs = SystemClock.elapsedRealtime();
					VideoFrame.I420Buffer i420Buffer = original.getBuffer().toI420();
					long stopNs = SystemClock.elapsedRealtime();
					// The planes point into the I420 buffer's memory, so that buffer is released
					// only after both encodes below.
					ByteBuffer[] planes = {i420Buffer.getDataY(), i420Buffer.getDataU(), i420Buffer.getDataV()};
					int[] strides = {i420Buffer.getStrideY(), i420Buffer.getStrideU(), i420Buffer.getStrideV()};
					YuvFrame yuvFrame = new YuvFrame();
					yuvFrame.width = i420Buffer.getWidth();
					yuvFrame.height = i420Buffer.getHeight();
					yuvFrame.planes = planes;
					yuvFrame.strides = strides;
					ReleaseTask releaseTask = request.fileCallback;
					int quality = request.quality;
					if (releaseTask != null) {
						int outputRotation = original.getRotation();
						TaggedHolder prefs = holder.storage;
						((ObjectWrapper) prefs.first).ensureJsonLoaded();
						Uri destDir = prefs.buildUsrDirUri();
						long encodeStartNs = SystemClock.elapsedRealtime();
						// The name is a date-time pattern, a dash and a 6-character token, then
						// .jpg.
						String baseName = new SimpleDateFormat("yyyy_MM_dd-HH_mm_ss", Locale.US).format(new Date()) + "-" + AppUtils.generateToken(6);
						String fileName = baseName.concat(".jpg");
						UriFileRef fileRef = new UriFileRef(destDir, request.pathSegments, fileName);
						ViewModelProviderFactory cfg = new ViewModelProviderFactory(holder.context, fileRef, "image/jpeg", 21, false);
						// A result that is not busy means creation failed, reported as code -3
						// with the extra text.
						TabSession result = MediaFileUtils.createPendingFile(cfg);
						SaveResult r;
						if (!result.busy) {
							r = new SaveResult(-3, (String) result.extra, false);
						} else {
							OutputStream outputStream;
							try {
								// A null stream or FileNotFoundException is reported as code -4.
								outputStream = holder.context.getContentResolver().openOutputStream((Uri) result.holder);
								if (outputStream == null) {
									throw new FileNotFoundException();
								}
							} catch (FileNotFoundException e) {
								outputStream = null;
							}
							if (outputStream == null) {
								r = new SaveResult(-4, (String) result.extra, false);
							} else {
								// The encode result is passed through in the SaveResult. The file
								// is committed even when encoding reports failure.
								boolean jpegOk = YuvJpegEncoder.compressToJpeg(yuvFrame, outputStream, quality, outputRotation);
								try {
									outputStream.close();
								} catch (IOException err) {
									err.printStackTrace();
								}
								// A failed commit gives code -5. Success gives code 0 with the
								// committed display path.
								RenameResult commitResult = MediaFileUtils.commitPendingFile(new TaggedHolder4(holder.context, 22, (UriFileRef) result.payload));
								if (!commitResult.success) {
									r = new SaveResult(-5, (String) result.extra, false);
								} else {
									long doneNs = SystemClock.elapsedRealtime();
									r = new SaveResult(0, commitResult.displayPath, jpegOk);
								}
							}
						}
						// Reached on every outcome, so the file callback always receives a
						// SaveResult.
						request.fileCallback.accept(r);
					}
					// The bytes callback is independent of the file callback. When both are set,
					// the frame is encoded to JPEG twice.
					ReleaseTask resultConsumer = request.bytesCallback;
					if (resultConsumer != null) {
						int outputRotation = original.getRotation();
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						YuvJpegEncoder.compressToJpeg(yuvFrame, stream, quality, outputRotation);
						byte[] imageBytes = stream.toByteArray();
						try {
							stream.close();
						} catch (IOException e) {
							// Closing a ByteArrayOutputStream does not throw in practice, but the
							// checked exception is rethrown unchecked.
							throw new RuntimeException(e);
						}
						resultConsumer.accept(new SpeakerState(imageBytes));
					}
					i420Buffer.release();
				}
				original.release();
			}
			case 5 -> {
				int responseCode = ((ResponseStatus) arg).responseCode;
			}
			case 6 -> {
				// Kind 6 treats 0 as success. Reconnecting and refreshing happen whatever the
				// code, and a nonzero code is also logged under the tag cp.
				int responseCode = ((ResponseStatus) arg).responseCode;
				TaggedHolder3 holder = (TaggedHolder3) owner;
				boolean ok = responseCode == 0;
				((ServiceConnector) holder.owner).connectWithCallback();
				((NearbyNotifierState) holder.payload).refresh();
				if (!ok) {
					IllegalAccessError ex = new IllegalAccessError(DialogUtils2.describe(responseCode, "code=(", ")"));
					CameraLogger.logError("cp", ex);
				}
			}
			case 7 -> {
				// Same handling as kind 6 without the refresh, and errors are logged under the tag
				// ak.
				int responseCode = ((ResponseStatus) arg).responseCode;
				AcknowledgeCallback callback = (AcknowledgeCallback) owner;
				boolean ok = responseCode == 0;
				((ServiceConnector) callback.target).connectWithCallback();
				if (!ok) {
					IllegalAccessError ex = new IllegalAccessError(DialogUtils2.describe(responseCode, "code=(", ")"));
					CameraLogger.logError("ak", ex);
				}
			}
			case 8 -> ((SurfaceConsumer) owner).accept((SurfaceInfo) arg);
			case 9 -> ((PreviewView) ((FieldWriter) owner).target).l0.c((SurfaceInfo) arg);
			case 10 -> {
				Processor processor = ((Processor) owner);
				SessionInfo sessionInfo = (SessionInfo) arg;
				// Listeners run while processor.lock is held, so the listener list is not changed
				// during iteration.
				synchronized (processor.lock) {
					for (StateListener2 listener : processor.executionListeners) {
						listener.onSessionChanged(sessionInfo, false);
					}
				}
			}
			case 11 -> {
				// Kind 11 sends camera frames into a call and to each active camera session.
				CallSession session = (CallSession) ((NearbyNotifierState) owner).target;
				CameraFormat active = session.currentFormat();
				VideoFrame original = (VideoFrame) arg;
				if (active != null) {
					VideoFrame rotated = FrameRotator.rotateFrame(original, active.mirrored, active.rotation);
					CameraFormat active2 = session.currentFormat();
					if (active2 != null) {
						// The first 10 frames only advance warmupCount and are not pushed to the
						// sink. The rotation comes from device rotation, plus 180 when mirrored
						// and the device rotation is not a multiple of 180.
						if (session.warmupCount >= 10) {
							int deviceRotation = session.orientation.getDeviceRotation();
							int resultRotation = (active2.rotation + deviceRotation) % 360;
							if (active2.mirrored && deviceRotation % 180 != 0) {
								resultRotation = (resultRotation + 180) % 360;
							}
							session.sink.push(new VideoFrame(rotated.getBuffer(), resultRotation, rotated.getTimestampNs()));
						} else {
							session.warmupCount++;
						}
						// Sessions receive the rotated frame even during warm-up, provided they
						// are active and their local track is enabled.
						for (CameraSession2 camera : session.sessions) {
							if (camera.active && camera.connection.localVideoTrack.enabled()) {
								camera.connection.videoSource.getCapturerObserver().onFrameCaptured(rotated);
							}
						}
					}
					rotated.release();
				}
				original.release();
			}
			case 12 -> {
				// Kind 12 closes a camera session and drops it from the call's list, updating the
				// count.
				CallSession session = (CallSession) ((ViewModelProviderFactory) owner).target;
				CameraSession2 session2 = (CameraSession2) arg;
				session2.close();
				session.sessions.remove(session2);
				session.updateCount(session.sessions.size());
				// Only removing the last session schedules ServiceStopRunnable with the session
				// id. A null executor skips it.
				if (session.sessions.isEmpty()) {
					int requestCode = session.sessionId;
					synchronized (session.sessionLock) {
						TaskExecutor executor = session.executor;
						if (executor != null) {
							executor.execute(new ServiceStopRunnable(session, requestCode, 1));
						}
					}
				}
			}
			case 13 -> {
				CameraSession2 session = ((VideoFrameSink) owner).renderer;
				VideoFrame original = (VideoFrame) arg;
				// Forwarded only while sending with an enabled track. The frame is released either
				// way.
				if (session.sending && session.connection.localVideoTrack.enabled()) {
					session.connection.videoSource.getCapturerObserver().onFrameCaptured(original);
				}
				original.release();
			}
			case 14 -> {
				QueryWarmer warmer = (QueryWarmer) owner;
				// Failures building or executing the query are swallowed, so the latch below is
				// always counted down and a waiting thread is not blocked.
				try {
					EventQuery query = warmer.sender.queryFactory.buildQuery(EventPriority.HIGHEST);
					Instances.getInstance().scheduler.execute(query, 1);
				} catch (Exception err) {
				}
				((CountDownLatch) arg).countDown();
			}
			case 15 -> ((FontApplier) owner).apply((Typeface) arg);
			case 16 -> {
				SurfaceCallback binder = (SurfaceCallback) owner;
				CloudSettingsFragment fragment = (CloudSettingsFragment) binder.target;
				Lock2 result = (Lock2) arg;
				// Transport failure, API error and success are checked in that order. Success with
				// a null account changes nothing.
				if (!result.success) {
					fragment.showTransportError();
				} else if (result.result != null && ((ApiResult) result.result).isError) {
					fragment.showRestApiError((ApiResult) result.result);
				} else {
					DriveAccount info = (DriveAccount) result.data;
					if (info != null) {
						Context context = (Context) binder.context;
						String dialogMessage = context.getString(R.string.cloud_settings_fragment_cloud_gdrive_account, info.email);
						((TextView) binder.view).setText(dialogMessage);
						String logMessage = context.getString(R.string.events_gdrive_logged_in, info.email);
						fragment.helper.log(new LogRecord(0, logMessage, "cloud"), new IndexedItem(1), fragment.handler);
					}
				}
			}
			case 17 -> {
				MultiAdapter adapter = (MultiAdapter) owner;
				ShareListResponse response = (ShareListResponse) arg;
				RemoteShareListConsumer callback = (RemoteShareListConsumer) adapter.target;
				// A transport failure gives an empty result, an API error gives its message, and
				// success gives the item list.
				if (!response.ok) {
					callback.accept(new ShareListResult());
				} else if (response.apiResult != null && response.apiResult.isError) {
					callback.accept(new ShareListResult(response.apiResult.getMessage()));
				} else {
					callback.accept(new ShareListResult(response.items));
				}
			}
			case 18 -> {
				ResponseDispatcher dispatcher = (ResponseDispatcher) owner;
				LoginData response = (LoginData) arg;
				// The dispatcher's $$id picks the fragment type. Value 8 is the debug fragment,
				// and any other value the QR code login fragment.
				switch (dispatcher.$$id) {
					case 8 -> {
						DebugFragment fragment = (DebugFragment) dispatcher.target;
						ApiResult apiResult = (ApiResult) response.apiResult;
						// The transport error dialog is shown only when the fragment still has a
						// host context.
						if (!response.success) {
							Context context = fragment.getHostContext();
							if (context != null) {
								new AlertDialog.Builder(context)
										.setTitle(R.string.google_login_fragment_rest_api_transporterror_dialog_title)
										.setMessage(R.string.google_login_fragment_rest_api_tranporterror_dialog_text)
										.setNeutralButton(R.string.app_ok, null)
										.setOnDismissListener(new DebugDismissListener(fragment, 2))
										.setIcon(R.drawable.ic_baseline_error_24_grey)
										.show();
							}
						} else if (apiResult != null && apiResult.isError) {
							// API errors are logged under restapi as well as shown in a dialog.
							Context context = fragment.getHostContext();
							if (context != null) {
								String dialogMessage = context.getString(R.string.google_login_fragment_rest_api_apierror_text, apiResult.getMessage());
								CameraLogger.logError("restapi", new IllegalStateException(dialogMessage));
								new AlertDialog.Builder(context)
										.setTitle(R.string.google_login_fragment_rest_api_apierror_title)
										.setMessage(dialogMessage)
										.setNeutralButton(R.string.app_ok, null)
										.setOnDismissListener(new DebugDismissListener(fragment, 3))
										.setIcon(R.drawable.ic_baseline_error_24_grey)
										.show();
							}
						} else {
							((TaggedHolder4) fragment.prefs.target).putLong(Objects.requireNonNull((Long) response.userId), "user_id");
							((TaggedHolder4) fragment.prefs.target).putString("access_token", (String) response.token);
							((TaggedHolder4) fragment.prefs.target).putString("user_ident", (String) response.ident);
							((TaggedHolder4) fragment.prefs.target).putLong(Objects.requireNonNull((Long) response.systemId), "system_id");
							((TaggedHolder4) fragment.prefs.target).putString("app_style", fragment.appStyle);
							((TaggedHolder4) fragment.prefs.target).putString("last_motion_date", Instant.ofEpochMilli(0L).toString());
							// requireNonNull on userId and systemId throws before any preference
							// is written if either is missing. last_motion_date is reset to the
							// epoch instant, then a follow-up task runs on the fragment's
							// executor.
							fragment.prefs.dispatchOn(new PushActionTask(fragment, (Context) dispatcher.isTablet, response, 22), fragment.executor);
						}
					}
					default -> {
						QrCodeLoginFragment fragment = (QrCodeLoginFragment) dispatcher.target;
						ApiResult apiResult = (ApiResult) response.apiResult;
						if (!response.success) {
							Context context = fragment.getHostContext();
							if (context != null) {
								new AlertDialog.Builder(context)
										.setTitle(R.string.qrcode_login_fragment_rest_api_transporterror_dialog_title)
										.setMessage(R.string.qrcode_login_fragment_rest_api_tranporterror_dialog_text)
										.setNeutralButton(R.string.app_ok, null)
										.setOnDismissListener(new DismissListener(fragment, 1))
										.setIcon(R.drawable.ic_baseline_error_24_grey)
										.show();
							}
						} else if (apiResult != null && apiResult.isError) {
							Context context = fragment.getHostContext();
							if (context != null) {
								String dialogMessage;
								// This one error code shows an expired-code message and is not
								// logged. Every other code shows and logs the generic message.
								if (apiResult.errorCode != -805306356) {
									dialogMessage = context.getString(R.string.qrcode_login_fragment_rest_api_apierror_generic_text, apiResult.getMessage());
									CameraLogger.logError("restapi", new IllegalStateException(dialogMessage));
								} else {
									dialogMessage = context.getString(R.string.qrcode_login_fragment_rest_api_apierror_qrcodeexpired_text);
								}
								DialogUtils.showDialog(context, R.string.qrcode_login_fragment_rest_api_apierror_title, dialogMessage,
													   R.string.app_ok, null)
										.setOnDismissListener(new DismissListener(fragment, 2))
										.setIcon(R.drawable.ic_baseline_error_24_grey)
										.show();
							}
						} else {
							((TaggedHolder4) fragment.cameraSession.target).putLong(Objects.requireNonNull((Long) response.userId), "user_id");
							((TaggedHolder4) fragment.cameraSession.target).putString("access_token", (String) response.token);
							((TaggedHolder4) fragment.cameraSession.target).putString("user_ident", (String) response.ident);
							((TaggedHolder4) fragment.cameraSession.target).putLong(Objects.requireNonNull((Long) response.systemId), "system_id");
							((TaggedHolder4) fragment.cameraSession.target).putString("app_style", fragment.systemType);
							((TaggedHolder4) fragment.cameraSession.target).putString("last_motion_date", Instant.ofEpochMilli(0L).toString());
							// Same credential writes as the debug branch, but with the login
							// fragment's system type and callback executor.
							fragment.cameraSession.dispatchOn(new TaskRunnable2(fragment, (Context) dispatcher.isTablet, response, 16), fragment.callbackExecutor);
						}
					}
				}
			}
			case 19 -> ((ApiResponseHandler) owner).handle((ApiResponse) arg);
			case 20 -> syncDevices();
			case 21 -> {
				NearbyNotifierState notifierState = (NearbyNotifierState) owner;
				ApiResponse result = (ApiResponse) arg;
				CloudViewHolder helper = (CloudViewHolder) notifierState.target;
				// Kind 21 handles a logout response. Success restores the view text and logs a
				// logged-out event.
				if (!result.ok) {
					((CloudSettingsFragment) helper.fragment).showTransportError();
				} else if (result.apiResult != null && result.apiResult.isError) {
					((CloudSettingsFragment) helper.fragment).showRestApiError(result.apiResult);
				} else {
					((TextView) helper.view).setText(helper.text);
					String message = helper.context.getString(R.string.events_cloud_logged_out);
					CloudSettingsFragment fragment = (CloudSettingsFragment) helper.fragment;
					fragment.helper.log(new LogRecord(0, message, "cloud"), new IndexedItem(0), fragment.handler);
				}
			}
			case 22 -> ((CloudGetCallback) owner).onResult((Lock2) arg);
			case 23 -> {
				TypedWrapper wrapper = (TypedWrapper) owner;
				ApiResponse response = (ApiResponse) arg;
				ConsumerDispatcher consumer = (ConsumerDispatcher) wrapper.payload;
				// Outcomes map to result codes: transport failure -1, three specific API error
				// codes -3, -4 and -5, other API errors their message, and success 0.
				if (!response.ok) {
					ShareInviteResult result = new ShareInviteResult(-1);
					consumer.accept(result);
				} else if (response.apiResult != null && response.apiResult.isError) {
					if (response.apiResult.errorCode == -805306350) {
						ShareInviteResult result = new ShareInviteResult(-3);
						consumer.accept(result);
					} else if (response.apiResult.errorCode == -805306349) {
						ShareInviteResult result = new ShareInviteResult(-4);
						consumer.accept(result);
					} else if (response.apiResult.errorCode == -805306348) {
						ShareInviteResult result = new ShareInviteResult(-5);
						consumer.accept(result);
					} else {
						ShareInviteResult result = new ShareInviteResult(response.apiResult.getMessage());
						consumer.accept(result);
					}
				} else {
					ShareInviteResult result = new ShareInviteResult(0);
					consumer.accept(result);
				}
			}
			case 24 -> showQrCode();
			case 25 -> buildShareLink();
			case 26 -> {
				TaggedHolder4 holder = (TaggedHolder4) owner;
				ApiResponse response = (ApiResponse) arg;
				ShareTask task = (ShareTask) holder.second;
				TaskExecutor executor = (TaskExecutor) holder.first;
				if (!response.ok) {
					executor.execute(new ShareRunnable(task, 10));
				} else if (response.apiResult != null && response.apiResult.isError) {
					executor.execute(new ShareRunnable(task, 10));
				} else {
					executor.execute(new ShareRunnable(task, 10));
				}
			}
			case 27 -> ((SignOutCallback) owner).onSignOut((ApiResponse) arg);
			case 28 -> clearUserData();
			default -> {
				// The default branch handles the data update response. data_update_required
				// becomes true only on transport failure, and each change is dispatched before the
				// consumer is told.
				TokenCallback runnable = (TokenCallback) owner;
				TaggedHolder2 tagged = runnable.tagged;
				ApiResponse result = (ApiResponse) arg;
				Consumer consumer = runnable.consumer;
				Executor executor = runnable.executor;
				SetOfferCallback prefs = (SetOfferCallback) tagged.extra;
				if (!result.ok) {
					((TaggedHolder4) prefs.target).putBoolean("data_update_required", true);
					prefs.dispatch();
					executor.execute(new ConsumerTask(consumer, 5));
				} else if (result.apiResult != null && result.apiResult.isError) {
					((TaggedHolder4) prefs.target).putBoolean("data_update_required", false);
					prefs.dispatch();
					// This error code hands off to ReportTask. Other API errors are logged and
					// report code 8, transport failure reports 5, and success reports 9.
					if (result.apiResult.errorCode == -805306357) {
						executor.execute(new ReportTask(tagged, 0, consumer));
					} else {
						String message = result.apiResult.toString();
						CameraLogger.logError("restapi", new IllegalStateException(DialogUtils.formatMessage("Got error from restapi while dataupdate (", message, ")")));
						executor.execute(new ConsumerTask(consumer, 8));
					}
				} else {
					((TaggedHolder4) prefs.target).putBoolean("data_update_required", false);
					prefs.dispatch();
					executor.execute(new ConsumerTask(consumer, 9));
				}
			}
		}
	}

	private void showQrCode() {
		QrCodeViewerFragment fragment = (QrCodeViewerFragment) ((ExpiryCallback) owner).target;
		View root = fragment.getView();
		// With no view yet, the same refresh is reposted 10 s later. The refreshToken token lets
		// pending refreshes be removed together.
		if (root == null) {
			fragment.handler.postAtTime(new DispatchRunnable(6, fragment), fragment.refreshToken, SystemClock.uptimeMillis() + 10000L);
			return;
		}
		ImageView imageView = root.findViewById(R.id.qrcode_viewer_fragment_qrcode_imageview);
		TabSession info = (TabSession) arg;
		ApiResult error = (ApiResult) info.payload;
		// A failed request or an API error also retries in 10 s instead of drawing.
		if (!info.busy || error != null && error.isError) {
			fragment.handler.postAtTime(new DispatchRunnable(6, fragment), fragment.refreshToken, SystemClock.uptimeMillis() + 10000L);
			return;
		}
		// The QR payload is a JSON object holding a fixed key field and the received code.
		JSONObject data = new JSONObject();
		try {
			data.put("key", "UjkeOl9pbh0!");
			data.put("code", (String) info.holder);
		} catch (Exception ignored) {
		}
		String contents = data.toString();
		// Seconds left until expiry, minus a 5 s margin, floored at 0. An expiry 65 s away shows
		// 60.
		long expirationMillis = Math.max(Duration.between(Instant.now(), (Instant) info.extra).getSeconds() - 5L, 0L);
		// A view that is not laid out has width 0. QRCodeWriter then returns a matrix at its
		// natural size, which the bitmap adopts below.
		int size = imageView.getWidth();
		com.google.zxing.common.BitMatrix bitMatrix;
		try {
			bitMatrix = new com.google.zxing.qrcode.QRCodeWriter().encode(contents, com.google.zxing.BarcodeFormat.QR_CODE, size, size);
		} catch (com.google.zxing.WriterException wd) {
			CameraLogger.logError("qrcode", new IllegalStateException(wd));
			imageView.setImageBitmap(null);
			fragment.showExpiry(expirationMillis);
			return;
		}
		if (size <= 0) {
			size = bitMatrix.getWidth();
		}
		// Pixels are set one by one, size times size calls, black where the matrix bit is set.
		Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
		for (int x = 0; x < size; x++) {
			for (int y = 0; y < size; y++) {
				bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
			}
		}
		imageView.setImageBitmap(bmp);
		fragment.showExpiry(expirationMillis);
	}

	private void buildShareLink() {
		ShareLinkHandler handler = (ShareLinkHandler) owner;
		Lock2 result = (Lock2) arg;
		RemoteShareListConsumer consumer = (RemoteShareListConsumer) handler.target;
		// A transport failure gives an empty ShareResult, and an API error its message.
		if (!result.success) {
			consumer.accept(new ShareResult());
		} else if (result.result != null && ((ApiResult) result.result).isError) {
			consumer.accept(new ShareResult(((ApiResult) result.result).getMessage()));
		} else {
			String code = (String) result.data;
			ContextHolder contextHolder = (ContextHolder) handler.extra;
			// The link payload is a JSON object with a fixed key field and the share code,
			// base64-encoded below.
			JSONObject data = new JSONObject();
			try {
				data.put("key", "Urkdede03");
				data.put("code", code);
			} catch (JSONException ignored) {
			}
			// flags 11 = URL_SAFE | NO_PADDING | NO_WRAP
			String base64data = Base64.encodeToString(data.toString().getBytes(StandardCharsets.UTF_8), 11);
			// Builds an https link on the host from resources, with path share and the encoded
			// payload in the pl query parameter.
			Uri shareUri = new Uri.Builder().scheme("https").authority(contextHolder.context.getString(R.string.action_view_host)).appendPath("share").appendQueryParameter("pl", base64data).build();
			consumer.accept(new ShareResult(shareUri));
		}
	}

	private void clearUserData() {
		DeviceCallback callback = (DeviceCallback) owner;
		AccountStore lookup = callback.logStore;
		ApiResponse response = (ApiResponse) arg;
		CloudRequestHandler handler = callback.handler;
		// A transport failure reports result 0 and keeps local data.
		if (!response.ok) {
			callback.executor.execute(new LogoutResultTask(0, handler));
		} else if (response.apiResult != null && response.apiResult.isError && response.apiResult.errorCode != -805306357) {
			callback.executor.execute(new LogoutResultTask(0, handler));
		} else {
			AppSettings dispatchHelper = (AppSettings) lookup.prefs;
			TaggedHolder4 editor = (TaggedHolder4) dispatchHelper.editor;
			// Zeroing user_id and system_id marks the account as signed out before the local store
			// is cleared and result 1 is reported.
			editor.putLong(0L, "user_id");
			editor.putLong(0L, "system_id");
			dispatchHelper.dispatch();
			StoreUtils.clear((LocalStore) lookup.localStore);
			callback.executor.execute(new LogoutResultTask(1, handler));
		}
	}

	private void syncDevices() {
		MultiRoleAdapter adapter = (MultiRoleAdapter) owner;
		ShareListResponse response = (ShareListResponse) arg;
		RecordingRepository repo = (RecordingRepository) adapter.target;

		// The list is applied only on a successful response, but the poll below is rescheduled in
		// every case.
		if (response.ok && (response.apiResult == null || !response.apiResult.isError)) {
			if (repo.managers == null) {
				repo.managers = new ArrayList<>();
			}

			List<SystemInfo> items = response.items;

			for (SystemInfo item : items) {
				if ("device".equals(item.type)) {
					RtcManager rtc = null;

					for (RtcManager r : repo.managers) {
						// Managers are matched by comparing their timeoutMs field with the item's
						// systemId.
						if (item.systemId == r.timeoutMs) {
							rtc = r;
							break;
						}
					}

					if (rtc == null) {
						// An unknown device gets a new manager whose listener wraps the adapter
						// and item.
						rtc = new RtcManager(repo.application, repo.looper, repo.factoryHolder.factory, item.systemId, repo.accountInfo, repo.driveStore);
						rtc.listener = new TaggedHolder3(5, adapter, item, false);
						repo.managers.add(rtc);
					}

					// These fields are refreshed from the server on every sync, including for
					// existing managers.
					rtc.roomName = item.displayName;
					rtc.stateName = item.wsUrl;
					rtc.lastResetTime = item.updated;
					rtc.closed = item.linked;
					rtc.failed = item.isOwner;
					rtc.lastError = item.ownerName;
					rtc.startTime = item.shareId;

					// A connection is started only for a linked device whose manager is not stale.
					if (rtc.closed && !rtc.isStale()) {
						rtc.startConnection(false, false, false);
					}
				}
			}

			// Iterates over a copy so managers can be removed from the list inside the loop.
			for (RtcManager r : new ArrayList<>(repo.managers)) {
				boolean exists = false;

				for (SystemInfo item : items) {
					if (item.type.equals("device") && r.timeoutMs == item.systemId) {
						exists = true;
						break;
					}
				}

				if (!exists) {
					r.disconnect();
					repo.managers.remove(r);
				}
			}

			// Sorted with SizeComparator(9) before pruning and persisting.
			Collections.sort(repo.managers, new SizeComparator(9));

			for (RtcManager r : repo.managers) {
				long id = r.timeoutMs;
				boolean stale = r.isStale();
			}

			for (RtcManager r : repo.managers) {
				// Prunes stale data for each remaining manager id before the repository is
				// persisted.
				RecordingRepository.pruneStale(repo, r.timeoutMs);
			}

			RecordingRepository.persist(repo);
		}

		// 300000 ms is a five-minute poll. Posting with pollToken lets the pending poll be
		// cancelled by token.
		long interval = 300000L;
		repo.handler.postAtTime(new DelayedRunnable(28, adapter), repo.pollToken, SystemClock.uptimeMillis() + interval);
	}
}
