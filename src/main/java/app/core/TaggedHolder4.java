/*
 * Bundles many unrelated small roles into one object: an int kind plus two untyped slots, first
 * and second, whose meaning is set by whichever constructor ran. Methods cast the slots to the
 * types their role needs, and a few of them switch on kind to pick a branch. The roles include a
 * file lock for ID generation, rounding seek bar drawables, banner query-info requests, batched
 * settings edits, camera capture calls, surface release results, Drive file listings,
 * constraint-set XML parsing and an HTTP request loop with retries. A holder must only be used
 * through the methods that match its constructor, because the casts are not checked.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsSeekBar;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

import java.time.Instant;
import java.util.TimeZone;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.xmlpull.v1.XmlPullParserException;

public class TaggedHolder4 implements TaskCallback, DriveCallback, ResponseCallback2, TraceTrimmer, SdpObserver, FailureHandler, ResourceReleaser {
   /**
    * Created at most once, under the class lock in loadBannerAd, and shared by every instance; if
    * the loader yields null it stays null and the next call tries again.
    */
   public static QueryInfoSource queryInfoGenerator;
   /**
    * Index 0 is the indeterminate drawable and index 1 the progress drawable, matching
    * getCachedDrawableAttr(0) and (1) in applySeekBarDrawables.
    */
   public static final int[] progressDrawableAttrs;
   /**
    * Only onSurfaceResult, onDriveListResponse, onSurfaceFailure, toString and the String
    * constructor branch on this value; other methods rely on the caller having used the matching
    * constructor.
    */
   public final int kind;
   /**
    * Meaning depends on the constructor: for example a lock file channel, a seek bar, a Context, a
    * pending-updates map or a lock object for synchronized blocks.
    */
   public Object first;
   /**
    * Companion slot to first; some roles fill it lazily, such as the bitmap cache in roundDrawable
    * or the annotation map in registerListener.
    */
   public Object second;

   /**
    * The boolean is not stored, and the argument order puts second before first, unlike the
    * three-argument constructor below.
    */
   public TaggedHolder4(int kind, Object second, Object first, boolean unused) {
      this.kind = kind;
      this.second = second;
      this.first = first;
   }

   /**
    * Used by lockGenerateFid with kind 9, holding the channel in first and the lock in second for
    * closeLock.
    */
   public TaggedHolder4(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * The settings argument is not stored; the null check on motionEvent throws before any slot is
    * set.
    */
   public TaggedHolder4(GestureSettings settings, ArrayList pointers, MotionEvent motionEvent) {
      this.kind = 20;
      Preconditions5.checkNotNullParameter(motionEvent, "motionEvent");
      this.first = pointers;
      this.second = motionEvent;
   }

   /**
    * The fallback in second is only used by trimStackTrace when the trimmers still leave more than
    * 1024 frames.
    */
   public TaggedHolder4(TraceTrimmer[] trimmers) {
      this.kind = 16;
      this.first = trimmers;
      this.second = new EpicenterCallback(12);
   }

   public TaggedHolder4(CameraCaptureSession session, CaptureHandlerConfig config) {
      this.kind = 5;
      // getClass() makes a null session fail here with NullPointerException instead of later
      // inside captureBurst.
      session.getClass();
      this.first = session;
      this.second = config;
   }

   /**
    * first stays null, so toString prints only "[ ] null" until something sets first.
    */
   public TaggedHolder4(SolverState state) {
      this.kind = 21;
      this.second = state;
   }

   public TaggedHolder4(AbsSeekBar seekBar) {
      this.kind = 1;
      // second starts null and is filled by roundDrawable with the first bitmap it meets.
      this.first = seekBar;
   }

   public TaggedHolder4(OutboundRtpStats client) {
      this.kind = 3;
      // This frame pool is passed to ResponseFactory.readBody in executeWithRetry when a response
      // body is read.
      YuvFrame pool = new YuvFrame(0, false);
      this.first = client;
      this.second = pool;
   }

   public TaggedHolder4(String value, int kind) {
      this.kind = kind;
      switch(kind) {
         case 17:
            // Only kind 17 does a quirk lookup; every other kind keeps the string in first (the
            // name used by buildEntry) and leaves second null.
            this.first = QuirkRegistry.instance.find(ExtraSupportedOutputSizeQuirk.class);
            this.second = new QuirkHolder(value, 1);
            return;
         default:
            this.second = null;
            this.first = value;
      }
   }

   public TaggedHolder4(AppSettings settings) {
      this.kind = 18;
      this.second = settings;
      // Pending updates keyed by setting name, each value a function from the current value to the
      // new one; the put methods fill it and enqueueOrRun drains it.
      this.first = new HashMap();
   }

   public TaggedHolder4(HitPath hitPath, EntryStore hitPathTracker) {
      this.kind = 14;
      // Throws if the tracker is null; the hit path itself is stored without a check.
      Preconditions5.checkNotNullParameter(hitPathTracker, "hitPathTracker");
      this.first = hitPath;
      this.second = hitPathTracker;
   }

   public TaggedHolder4(long timestamp, Executor executor, AttributionResultCallback callback) {
      // The timestamp is not stored; first and second have the executor and callback layout that
      // the default branch of onDriveListResponse expects.
      this.kind = 12;
      this.first = executor;
      this.second = callback;
   }

   public TaggedHolder4(TaskExecutor executor, Dispatcher dispatcher, long timestamp, String tag) {
      // Only the executor and dispatcher are kept; the timestamp and tag are not stored.
      this.kind = 10;
      this.first = executor;
      this.second = dispatcher;
   }

   public TaggedHolder4(int kind) {
      this.kind = kind;
      switch(kind) {
         // Kind 6 pairs a lock object with an insertion-ordered map, the layout used by
         // snapshotValues and registerCameras; kind 8 leaves both slots null and kind 28 sets only
         // a lock object.
         case 6:
            this.first = new Object();
            this.second = new LinkedHashMap();
            new HashSet();
            break;
         case 8:
            break;
         case 28:
            this.first = new Object();
            break;
         default:
            // Any kind not listed above gets two empty Rect objects.
            this.first = new Rect();
            this.second = new Rect();
      }

   }

   // Takes an exclusive lock on the FID generation lock file; returns null if it cannot be taken.
   public static TaggedHolder4 lockGenerateFid(Context context) {
      // channel.lock() blocks until no other process holds the lock, and a successful result must
      // later be passed to closeLock; on any caught failure the code below releases whatever was
      // acquired and returns null.
      FileChannel channel = null;
      FileLock lock = null;

      try {
         // Mode "rw" creates the lock file in the app's files directory if it does not exist yet.
         channel = (new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw")).getChannel();
         // Throws OverlappingFileLockException when this process already holds a lock on the file,
         // so a second call made while the first holder is still open returns null.
         lock = channel.lock();
         return new TaggedHolder4(channel, 9, lock);
      } catch (OverlappingFileLockException | Error | IOException e) {
      }

      if (lock != null) {
         try {
            lock.release();
         } catch (IOException e) {
         }
      }

      if (channel != null) {
         try {
            channel.close();
         } catch (IOException e) {
         }
      }

      return null;
   }

   private final void ignoreFailure(Throwable error) {
   }

   public Drawable roundDrawable(Drawable drawable, boolean clip) {
      // A wrapper is changed in place by swapping its inner drawable for the rounded one, and the
      // same wrapper object is returned at the end.
      if (drawable instanceof WrapsDrawable) {
         DrawableWrapperImpl wrapper = (DrawableWrapperImpl)(WrapsDrawable)drawable;
         Drawable wrapped = wrapper.wrappedDrawable;
         if (wrapped != null) {
            Drawable rounded = this.roundDrawable(wrapped, clip);
            wrapper.setWrappedDrawable(rounded);
         }
      } else if (drawable instanceof LayerDrawable) {
         LayerDrawable source = (LayerDrawable)drawable;
         // Layers are rebuilt into a new LayerDrawable rather than edited, so the caller gets a
         // different object back for this case.
         int layerCount = source.getNumberOfLayers();
         Drawable[] layers = new Drawable[layerCount];

         int index;
         for(index = 0; index < layerCount; ++index) {
            int id = source.getId(index);
            boolean isProgress;
            // Only the progress and secondary progress layers are clipped, so the background track
            // keeps drawing at full width while the progress layers follow their level.
            if (id != android.R.id.progress && id != android.R.id.secondaryProgress) {
               isProgress = false;
            } else {
               isProgress = true;
            }

            layers[index] = this.roundDrawable(source.getDrawable(index), isProgress);
         }

         LayerDrawable result = new LayerDrawable(layers);

         for(index = 0; index < layerCount; ++index) {
            // Layer ids are copied so lookups by android.R.id.progress still find the rounded
            // layers; extra per-layer state is only copied on API 23 and above.
            result.setId(index, source.getId(index));
            if (Build.VERSION.SDK_INT >= 23) {
               LayerCompat.copyLayerState(source, result, index);
            }
         }

         return result;
      } else if (drawable instanceof BitmapDrawable) {
         BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
         Bitmap bitmap = bitmapDrawable.getBitmap();
         // Only the first bitmap seen is kept in second; later bitmaps never replace it.
         if ((Bitmap)this.second == null) {
            this.second = bitmap;
         }

         // Eight values give the x and y radius for each of the four corners, here 5 pixels each.
         float[] radii = new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
         RoundRectShape shape = new RoundRectShape(radii, null, null);
         ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
         // The bitmap repeats across the width and its edge pixels stretch vertically, so a short
         // tile fills a bar of any length.
         Shader.TileMode tileX = Shader.TileMode.REPEAT;
         Shader.TileMode tileY = Shader.TileMode.CLAMP;
         BitmapShader shader = new BitmapShader(bitmap, tileX, tileY);
         shapeDrawable.getPaint().setShader(shader);
         // Keeps the original color filter so any tint applied to the bitmap drawable still shows.
         shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
         if (clip) {
            // A ClipDrawable draws only the share of its content set by its level, from 0 to
            // 10000, which is how progress layers show partial fill.
            drawable = new ClipDrawable(shapeDrawable, 3, 1);
         } else {
            drawable = shapeDrawable;
         }
      }

      return drawable;
   }

   public void registerListener(ProtobufAnnotation annotation) {
      // The map is created on first use, so buildEntry sees null and returns an empty map until a
      // listener is registered; a later call replaces the earlier annotation.
      if ((HashMap)this.second == null) {
         this.second = new HashMap();
      }

      ((HashMap)this.second).put(AnnotationMarker.class, annotation);
   }

   public void loadBannerAd(EventHandler handler) {
      long currentTimeMillis = System.currentTimeMillis();
      // first must be a Context and second an optional AdRequestOptions, as set by the general
      // constructors.
      Context context = (Context)this.first;
      QueryInfoSource generator;
      // Locking on the class keeps two concurrent calls from both building the generator; the
      // local copy is then used outside the lock.
      synchronized(TaggedHolder4.class) {
         if (queryInfoGenerator == null) {
            AdClientFactory clientFactory = AdClientRegistry.instance.clientFactory;
            MediationAdapterFactory adapterFactory = new MediationAdapterFactory();
            clientFactory.getClass();
            queryInfoGenerator = (QueryInfoSource)new QueryInfoSourceLoader(context, adapterFactory).load(context, false);
         }

         generator = queryInfoGenerator;
      }

      // A missing generator is reported through the handler instead of throwing.
      if (generator == null) {
         handler.onFailure("Internal Error, query info generator is null.");
         return;
      }

      Context appContext = (Context)this.first;
      AdRequestOptions options = (AdRequestOptions)this.second;
      WrappedContext wrappedContext = new WrappedContext(appContext);
      AdRequestData requestData;
      // Without options the request data is built from fixed defaults with empty bundles and lists
      // plus the current time.
      if (options == null) {
         Bundle extras = new Bundle();
         ArrayList keywords = new ArrayList();
         Bundle networkExtras = new Bundle();
         Bundle customTargeting = new Bundle();
         ArrayList categoryExclusions = new ArrayList();
         ArrayList neighboringContentUrls = new ArrayList();
         requestData = new AdRequestData(8, -1L, extras, -1, keywords, false, -1, false, null, null, null, null, networkExtras, customTargeting, categoryExclusions,
               null, null, false, null, -1, null, neighboringContentUrls, 60000, null, 0, currentTimeMillis);
      } else {
         // The caller's options object is changed so its request time matches this call before it
         // is mapped.
         options.requestTime = currentTimeMillis;
         requestData = AdRequestMapper.toRequestData((Context)this.first, (AdRequestOptions)this.second);
      }

      QueryInfoRequest request = new QueryInfoRequest(null, "BANNER", null, requestData, 0, null);

      try {
         // Results come back through the adapter; a RemoteException from the call is reported as a
         // generic failure instead of propagating.
         generator.generateQueryInfo(wrappedContext, request, new QueryInfoCallbackAdapter(handler));
      } catch (RemoteException e) {
         handler.onFailure("Internal Error.");
      }
   }

   public void setCallback(RemotePlayer player) {
      // Writes under the lock object in first, so readers that lock the same object see the new
      // player.
      synchronized(this.first) {
         this.second = player;
      }
   }

   public void write(ByteReader source, int length) throws IOException {
      // second is a one-element int array used as the write position into the byte buffer in
      // first; reading 16 bytes at position 0 moves it to 16.
      int[] offset = (int[])this.second;

      try {
         source.read((byte[])this.first, offset[0], length);
         // The position only advances if the read finished; the source is closed in every case.
         offset[0] += length;
      } finally {
         source.close();
      }

   }

   public NamedField buildEntry() {
      Map fields;
      // No annotations registered yields an empty map; otherwise a copy is frozen, so later
      // registerListener calls do not change an entry already built.
      if ((HashMap)this.second == null) {
         fields = Collections.emptyMap();
      } else {
         HashMap values = (HashMap)this.second;
         fields = Collections.unmodifiableMap(new HashMap(values));
      }

      return new NamedField((String)this.first, fields);
   }

   public int captureBurst(ArrayList requests, BurstHandler handler, CameraCaptureSession.CaptureCallback callback) {
      try {
         // The adapter joins the burst handler with the camera callback, and the handler from the
         // config chooses the thread that receives callbacks.
         SessionCallbackAdapter adapter = new SessionCallbackAdapter(handler, callback);
         return ((CameraCaptureSession)this.first).captureBurst(requests, adapter, ((CaptureHandlerConfig)this.second).handler);
      } catch (Throwable error) {
         // Checked camera exceptions leave unchanged but undeclared via sneakyThrow.
         throw sneakyThrow(error);
      }
   }

   // Applies the queued value updates to the settings and posts the commit, or runs the callback directly when nothing is queued.
   public void enqueueOrRun(Runnable runnable, Executor executor) {
      if (!((HashMap)this.first).isEmpty()) {
         AppSettings settings = (AppSettings)this.second;
         HashMap pending = (HashMap)this.first;
         // The whole batch runs under the settings lock, and ensureLoaded comes first so each
         // update reads the stored values rather than an empty object; the pending map is cleared
         // only after the lock is released, so each function is applied once.
         synchronized(settings.lock) {
            settings.ensureLoaded();
            HashMap changes = new HashMap();
            for (Map.Entry entry : (Set<Map.Entry>)pending.entrySet()) {
               String key = (String)entry.getKey();
               java.util.function.Function update = (java.util.function.Function)entry.getValue();
               Object current = null;
               try {
                  // JSONObject.get throws for a missing key, so an update function receives null
                  // for a setting that has no value yet.
                  current = ((JSONObject)settings.values).get(key);
               } catch (JSONException e) {
               }

               Object updated = update.apply(current);
               // If the JSON put fails, that key is left out of the recorded changes and the
               // remaining keys still go on.
               try {
                  ((JSONObject)settings.values).put(key, updated);
                  // The change record travels with the runnable in a PendingCommit; the task
                  // posted to the settings handler processes the queue later on that handler's
                  // thread.
                  changes.put(key, new ValueHolder(1, updated));
               } catch (JSONException e) {
               }
            }

            ((LinkedList)settings.pendingCommits).add(new PendingCommit(changes, runnable, executor));
            ((Handler)settings.handler).post(new AppSettingsTask(settings, 1));
         }

         ((HashMap)this.first).clear();
      } else if (runnable != null && executor != null) {
         // With nothing queued the callback runs right away on the given executor; if either the
         // runnable or the executor is null nothing happens.
         executor.execute(runnable);
      }
   }

   /** Success side of a surface future callback ({@link FutureCallbackRunner}). */
   @Override
   public void releaseResources(Object value) {
      onSurfaceResult(value);
   }

   public void onSurfaceResult(Object value) {
      // Kind 4 finishes a camera close task, kind 26 completes a future, and every other kind
      // releases a texture surface.
      switch(this.kind) {
      case 4:
         Void result = (Void)value;
         ((CameraSessionController)this.second).pendingCloses.remove((CloseTask)this.first);
         // States 1 and 4 go straight to the close check; state 5, or state 6 with a nonzero
         // reopen count, logs and then goes to the check; any other state returns without closing.
         int state = DialogUtils2.ordinalOf(((CameraSessionController)this.second).state);
         if (state != 1 && state != 4) {
            if (state != 5 && (state != 6 || ((CameraSessionController)this.second).reopenCount == 0)) {
               return;
            }

            ((CameraSessionController)this.second).log("Camera reopen required. Checking if the current camera can be closed safely.");
         }

         // The camera is closed only when no other close task is still pending, so the last task
         // to finish is the one that closes it.
         if (((CameraSessionController)this.second).pendingCloses.isEmpty()) {
            CameraSessionController controller = (CameraSessionController)this.second;
            if (controller.camera != null) {
               controller.log("closing camera");
               ((CameraSessionController)this.second).camera.close();
               ((CameraSessionController)this.second).camera = null;
            }
         }
         break;
      case 26:
         Void ignored = (Void)value;
         // Completes the future with null; the check fails if complete reports it was already
         // done.
         Checks.check(null, ((FutureCompleter)this.first).complete((Object)null));
         break;
      default:
         // A result code of 3 fails this check with the message shown; other codes go on to
         // release the texture.
         Checks.check("Unexpected result from SurfaceRequest. Surface was provided twice.", ((SurfaceResult)value).resultCode != 3);
         Logger4.isDebugEnabled("TextureViewImpl");
         ((SurfaceTexture)this.first).release();
         // After the texture is released, the holder's surface reference is cleared so it is not
         // reused.
         SurfaceHolderImpl holder = ((SurfaceOwner)this.second).holder;
         if (holder.surface != null) {
            holder.surface = null;
         }
      }

   }

   /**
    * A response delivered as a ResponseCallback2 is a Drive listing response; anything else is
    * ignored.
    */
   @Override
   public void onResponse(Object response) {
      if (response instanceof StatusEvent) {
         onDriveListResponse((StatusEvent) response);
      }
   }

   @Override
   public void onDriveListResponse(StatusEvent response) {
      // Kind 11 just hands the response to the receiver on the executor; other kinds, such as kind
      // 12 built with an executor and callback, parse it as a file listing.
      switch(this.kind) {
      case 11:
         DispatchRunnable2 task = new DispatchRunnable2((StatusReceiver)this.second, 2, response);
         ((TaskExecutor)this.first).execute(task);
         break;
      default:
         Pattern pattern = DriveFileLister.INVALID_TOKEN_PATTERN;
         SystemClock.elapsedRealtime();
         AttributionResultCallback callback = (AttributionResultCallback)this.second;
         boolean success = response.success;
         Executor executor = (Executor)this.first;
         // A failed response skips parsing and goes to the callback on the executor with a failure
         // task.
         if (!success) {
            executor.execute(new DispatchRunnable2(callback, 5, response));
         } else {
            ArrayList entries = new ArrayList();
            JSONObject json = (JSONObject)response.status;
            String nextPageToken;
            if (json != null) {
               // A missing files array or a missing JSON body yields an empty list rather than an
               // error.
               JSONArray files = json.optJSONArray("files");
               if (files != null) {
                  for(int index = 0; index < files.length(); ++index) {
                     JSONObject file = files.optJSONObject(index);
                     if (file != null) {
                        String id = file.optString("id");
                        String name = file.optString("name");
                        String mimeType = file.optString("mimeType");
                        String modifiedTime = file.optString("modifiedTime");
                        // A file without a size reports -100, so callers can tell a missing size
                        // apart from zero.
                        long size = file.optLong("size", -100L);
                        String webContentLink = file.optString("webContentLink");
                        Instant modified = Instant.ofEpochMilli(0L);

                        // An unparseable or missing modifiedTime is logged and the entry keeps the
                        // epoch time 0 instead of being dropped.
                        try {
                           modified = Instant.parse(modifiedTime);
                        } catch (Exception e) {
                           CameraLogger.logError("date", e);
                        }

                        String thumbnailLink = file.optString("thumbnailLink");
                        ArrayList parentIds = new ArrayList();
                        JSONArray parents = file.optJSONArray("parents");
                        if (parents != null) {
                           for(int parentIndex = 0; parentIndex < parents.length(); ++parentIndex) {
                              parentIds.add(parents.optString(parentIndex));
                           }
                        }

                        entries.add(new Entry(id, name, mimeType, size, modified, thumbnailLink, webContentLink, parentIds));
                     }
                  }
               }

               // A null token marks the last page; otherwise it is passed back for the next
               // request.
               if (json.has("nextPageToken")) {
                  nextPageToken = json.optString("nextPageToken");
               } else {
                  nextPageToken = null;
               }
            } else {
               nextPageToken = null;
            }

            // Entries and token are delivered together on the executor, so the callback runs on
            // the executor's thread.
            executor.execute(new PushActionTask(callback, entries, nextPageToken, 13));
         }
      }

   }

   /**
    * The tracker's adapter is called twice on the same input and pointer set, first with the pair
    * 1 and 2, then with 3 and 0; the order of the two calls is kept.
    */
   public void dispatchHitPath(PointerChangeMap input) {
      EntryStore tracker = (EntryStore)this.second;
      tracker.getClass();
      HitPath hitPath = (HitPath)this.first;
      LinkedHashSet pointers = hitPath.pointers;
      MultiRoleAdapter adapter = (MultiRoleAdapter)tracker.first;
      adapter.forwardPointers(input, pointers, 1, 2, hitPath);
      adapter.forwardPointers(input, pointers, 3, 0, hitPath);
   }

   public LinkedHashSet snapshotValues() {
      synchronized(this.first) {
         // Copies the values under the lock, so callers can iterate the result without holding the
         // lock or seeing later changes.
         return new LinkedHashSet(((LinkedHashMap)this.second).values());
      }
   }

   // Trims traces longer than 1024 frames, falling back to the middle-out trimmer.
   @Override
   public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
      if (elements.length <= 1024) {
         return elements;
      }

      TraceTrimmer[] trimmers = (TraceTrimmer[])this.first;
      StackTraceElement[] trimmed = elements;

      // Whatever the trimmers return is passed to the fallback in second if it still exceeds 1024
      // frames; for example 5000 frames trimmed to 2000 are trimmed again.
      for(int index = 0; index < 1; ++index) {
         TraceTrimmer trimmer = trimmers[index];
         if (trimmed.length <= 1024) {
            break;
         }

         trimmed = trimmer.trimStackTrace(elements);
      }

      return trimmed.length > 1024 ? ((EpicenterCallback)this.second).trimStackTrace(trimmed) : trimmed;
   }

   public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
      // A fresh copy of the stored initial padding goes to the listener each time, so changes it
      // makes never alter the stored values.
      PaddingState padding = new PaddingState();
      PaddingState initial = (PaddingState)this.second;
      padding.start = initial.start;
      padding.top = initial.top;
      padding.end = initial.end;
      padding.bottom = initial.bottom;
      return ((InsetsListener)this.first).apply(view, insets, padding);
   }

   public void registerCameras(CameraInfoHolder holder) throws FactoryException {
      // Runs under the lock object in first; the camera ids are copied into an ordered set first,
      // and a BuildException becomes a FactoryException while cameras already added stay in the
      // map.
      synchronized(this.first) {
         try {
            holder.getClass();
            for (String cameraId : new LinkedHashSet<String>(holder.cameraIds)) {
               Logger4.isDebugEnabled("CameraRepository");
               ((LinkedHashMap)this.second).put(cameraId, holder.getCameraInfo(cameraId));
            }
         } catch (BuildException e) {
            throw new FactoryException(e);
         }
      }
   }

   public ValueWrapper fetchSettings(Object value) throws InterruptedException, ExecutionException, JSONException {
      Void ignored = (Void)value;
      // Blocks until the fetch task on the executor finishes; a null result leaves the cached
      // settings and the saved file unchanged.
      JSONObject settingsJson = (JSONObject)((Executors2)((ViewModelProviderFactory)this.first).executorHolder).executor.submit(new FetchTask(2, this)).get();
      FileWriter writer = null;
      if (settingsJson != null) {
         ConfigHolder config = (ConfigHolder)this.second;
         NearbyNotifierState parserState = (NearbyNotifierState)config.nearby;
         parserState.getClass();
         // Version 3 JSON goes to one parser and any other version to the second; the parser also
         // receives the failure object from the parser state.
         SettingsModel settings = (settingsJson.getInt("settings_version") != 3 ? new ResolutionStrategy(9) : new EpicenterCallback(15)).parseSettings((FailureResult)parserState.failure, settingsJson);
         long expiresAt = settings.expiresAt;
         MultiAdapter storage = (MultiAdapter)config.storage;
         storage.getClass();
         if (Log.isLoggable("FirebaseCrashlytics", 2)) {
         }

         try {
            // The expiry time is written into the JSON before saving, so the saved file carries
            // it; failures while writing are swallowed and the writer is still closed.
            settingsJson.put("expires_at", expiresAt);
            writer = new FileWriter((File)storage.target);
            writer.write(settingsJson.toString());
            writer.flush();
         } catch (Exception e) {
         } finally {
            IoUtils.closeQuietly(writer);
         }

         settingsJson.toString();
         if (Log.isLoggable("FirebaseCrashlytics", 3)) {
         }

         // The current installation id is saved under a fixed key in shared preferences, then the
         // cached settings are replaced and the listener is given the new settings.
         String installationId = ((AppInfo)config.appInfo).installationId;
         SharedPreferences.Editor editor = ((Context)config.context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
         editor.putString("existing_instance_identifier", installationId);
         editor.apply();
         ((AtomicReference)config.cachedSettings).set(settings);
         ((ResultCallback2)((AtomicReference)config.listeners).get()).setResult(settings);
      }

      // Returns an already completed result whether or not settings were fetched.
      return Options.immediate((Void)null);
   }

   public void applySeekBarDrawables(AttributeSet attrs, int defStyleAttr) {
      AbsSeekBar seekBar = (AbsSeekBar)this.first;
      // Reads the two drawable attributes from the seek bar's XML attributes and style.
      MultiHolder attributes = MultiHolder.obtainAttributesWithStyle(seekBar.getContext(), attrs, progressDrawableAttrs, defStyleAttr);
      Drawable indeterminate = attributes.getCachedDrawableAttr(0);
      if (indeterminate != null) {
         if (indeterminate instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable)indeterminate;
            int frameCount = animation.getNumberOfFrames();
            AnimationDrawable rounded = new AnimationDrawable();
            rounded.setOneShot(animation.isOneShot());

            // Each frame is rounded with clipping and set to level 10000 so the whole frame shows;
            // the original one-shot setting and frame durations are kept.
            for(int frame = 0; frame < frameCount; ++frame) {
               Drawable frameDrawable = this.roundDrawable(animation.getFrame(frame), true);
               frameDrawable.setLevel(10000);
               rounded.addFrame(frameDrawable, animation.getDuration(frame));
            }

            rounded.setLevel(10000);
            indeterminate = rounded;
         }

         seekBar.setIndeterminateDrawable(indeterminate);
      }

      Drawable progress = attributes.getCachedDrawableAttr(1);
      if (progress != null) {
         // The progress drawable is not clipped at the top level; roundDrawable clips only its
         // progress layers.
         seekBar.setProgressDrawable(this.roundDrawable(progress, false));
      }

      // Recycling must come after both drawables are read.
      attributes.recycleAttributes();
   }

   /** Same as {@link #postToHandler(ResponseStatus)}: the consume-listener role. */
   public void handleStatus(ResponseStatus status) {
      postToHandler(status);
   }

   /**
    * The status is delivered on the billing connection's handler thread rather than the calling
    * thread.
    */
   public void postToHandler(ResponseStatus status) {
      ((Handler)((BillingConnection)this.second).handler).post(new DispatchTask2((TaggedHolder3)this.first, 6, status));
   }

   @Override
   public void onCreateFailure(String error) {
   }

   @Override
   public void onCreateSuccess(SessionDescription description) {
   }

   @Override
   public void onSetFailure(String error) {
      AtomicInteger instanceCount = PeerSession2.instanceCount;
   }

   @Override
   public void onSetSuccess() {
      // The session is reached through the adapter in second, and the description stored in first
      // is reported on the session's handler.
      PeerSession2 session = (PeerSession2)((MultiAdapter)this.second).target;
      session.handler.post(new ReportTask(this, 7, (SessionDescription)this.first));
   }

   @Override
   public void onSurfaceFailure(Throwable error) {
      // Kind 4 ignores the failure; any kind other than 4 and 26 throws, wrapping the error.
      switch(this.kind) {
      case 4:
         break;
      case 26:
         // A cancellation cancels the release future in second; any other error still completes
         // the future in first with null.
         if (error instanceof CancelledException) {
            Checks.check((String)null, ((ReleaseFuture)this.second).cancel(false));
         } else {
            Checks.check((String)null, ((FutureCompleter)this.first).complete((Object)null));
         }
         break;
      default:
         throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", error);
      }

   }

   // Reads the constraint set with the first "id" attribute and stores it under that id.
   public void parseConstraintXml(Context context, XmlResourceParser parser) {
      // Only the first attribute named id is handled; the break at the end leaves the loop after
      // it.
      ConstraintSetStore store = new ConstraintSetStore();
      int attributeCount = parser.getAttributeCount();
      int index = 0;
      while (index < attributeCount) {
         String attributeName = parser.getAttributeName(index);
         String attributeValue = parser.getAttributeValue(index);
         if (attributeName == null || attributeValue == null || !"id".equals(attributeName)) {
            index++;
            continue;
         }

         int identifier;
         // For a value with a slash, the text after the first slash is looked up as an id resource
         // name in the app's package.
         if (attributeValue.contains("/")) {
            String name = attributeValue.substring(attributeValue.indexOf(47) + 1);
            identifier = context.getResources().getIdentifier(name, "id", context.getPackageName());
         } else {
            identifier = -1;
         }

         // A value without a slash is parsed as a number after its first character, so "x42" gives
         // 42; non-numeric text throws NumberFormatException.
         if (identifier == -1 && attributeValue.length() > 1) {
            identifier = Integer.parseInt(attributeValue.substring(1));
         }

         try {
            int eventType = parser.getEventType();
            ConstraintEntry entry = null;
            // Event types follow XmlPullParser: 1 ends the document, 0 starts it, 2 is a start tag
            // and 3 an end tag; start tags are matched by exact case and end tags in lower case.
            for (; eventType != 1; eventType = parser.next()) {
               if (eventType != 0) {
                  int startTag = 3;
                  if (eventType != 2) {
                     if (eventType == 3) {
                        String endName = parser.getName().toLowerCase(Locale.ROOT);
                        int endTag;
                        switch(endName) {
                        case "guideline":
                           endTag = 3;
                           break;
                        case "constraint":
                           endTag = 1;
                           break;
                        case "constraintoverride":
                           endTag = 2;
                           break;
                        case "constraintset":
                           endTag = 0;
                           break;
                        default:
                           endTag = -1;
                           break;
                        }

                        // The closing constraintset tag stops reading, leaving the parser right
                        // after the set.
                        if (endTag == 0) {
                           break;
                        }

                        // Closing a constraint, override or guideline tag stores the entry under
                        // its id and resets it, so child tags that follow need a new parent.
                        if (endTag == 1 || endTag == 2 || endTag == 3) {
                           store.constraints.put(entry.id, entry);
                           entry = null;
                        }
                     }
                  } else {
                     String name = parser.getName();
                     switch(name) {
                     case "Layout":
                        startTag = 6;
                        break;
                     case "Motion":
                        startTag = 7;
                        break;
                     case "ConstraintOverride":
                        startTag = 1;
                        break;
                     case "PropertySet":
                        startTag = 4;
                        break;
                     case "Transform":
                        startTag = 5;
                        break;
                     case "Guideline":
                        startTag = 2;
                        break;
                     case "CustomMethod":
                        startTag = 9;
                        break;
                     // Barrier keeps the default value 3 and is treated as a helper with
                     // helperType 1.
                     case "Barrier":
                        break;
                     case "CustomAttribute":
                        startTag = 8;
                        break;
                     case "Constraint":
                        startTag = 0;
                        break;
                     default:
                        startTag = -1;
                        break;
                     }

                     switch(startTag) {
                     case 0:
                        entry = ConstraintSetStore.getOrCreateConstraint(context, Xml.asAttributeSet(parser), false);
                        break;
                     case 1:
                        entry = ConstraintSetStore.getOrCreateConstraint(context, Xml.asAttributeSet(parser), true);
                        break;
                     case 2:
                        entry = ConstraintSetStore.getOrCreateConstraint(context, Xml.asAttributeSet(parser), false);
                        entry.layout.isGuideline = true;
                        break;
                     case 3:
                        entry = ConstraintSetStore.getOrCreateConstraint(context, Xml.asAttributeSet(parser), false);
                        entry.layout.helperType = 1;
                        break;
                     case 4:
                        // Child tags such as PropertySet must sit inside an open Constraint;
                        // otherwise parsing stops with the parser's line number.
                        if (entry == null) {
                           throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                        }

                        entry.propertySet.load(context, Xml.asAttributeSet(parser));
                        break;
                     case 5:
                        if (entry == null) {
                           throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                        }

                        entry.transform.load(context, Xml.asAttributeSet(parser));
                        break;
                     case 6:
                        if (entry == null) {
                           throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                        }

                        entry.layout.load(context, Xml.asAttributeSet(parser));
                        break;
                     case 7:
                        if (entry == null) {
                           throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                        }

                        entry.motion.load(context, Xml.asAttributeSet(parser));
                        break;
                     case 8:
                     case 9:
                        if (entry == null) {
                           throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                        }

                        // CustomAttribute and CustomMethod both go to the same parser, filling the
                        // entry's custom attribute map.
                        CustomParser.parseAttributes(context, parser, entry.customAttributes);
                        break;
                     default:
                        break;
                     }
                  }
               } else {
                  parser.getName();
               }
            }
         } catch (XmlPullParserException | IOException e) {
         }

         ((SparseArray)this.second).put(identifier, store);
         // The store is saved under the resolved id even when a parse error ended reading early,
         // keeping whatever was read until then.
         break;
      }

   }

   // Performs the request, retrying with a growing timeout until the retry state gives up.
   public HttpResult executeWithRetry(CloudRequest request) {
      try {
         long startTime = SystemClock.elapsedRealtime();

         while(true) {
            Collections.emptyList();
            YuvFrame response = null;
            byte[] body = null;

            try {
               CacheEntry cacheEntry = request.cacheEntry;
               Map headers;
               // Cache data turns into conditional headers: the ETag as If-None-Match and a
               // positive last-modified time as If-Modified-Since.
               if (cacheEntry == null) {
                  headers = Collections.emptyMap();
               } else {
                  HashMap cacheHeaders = new HashMap();
                  String etag = cacheEntry.etag;
                  if (etag != null) {
                     cacheHeaders.put("If-None-Match", etag);
                  }

                  long lastModified = cacheEntry.lastModified;
                  if (lastModified > 0L) {
                     // HTTP date format in GMT with US names, so the header does not change with
                     // the device locale.
                     DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                     format.setTimeZone(TimeZone.getTimeZone("GMT"));
                     cacheHeaders.put("If-Modified-Since", format.format(new Date(lastModified)));
                  }

                  headers = cacheHeaders;
               }

               ((OutboundRtpStats)this.first).getClass();
               response = OutboundRtpStats.execute(request, headers);
               int statusCode = response.statusCode;
               List responseHeaders = Collections.unmodifiableList((ArrayList)response.headers);
               // 304 means the cached copy is still valid, so a not-modified result is returned
               // without reading a body.
               if (statusCode == 304) {
                  return ResponseFactory.notModified(request, SystemClock.elapsedRealtime() - startTime, responseHeaders);
               }

               BodyStream stream = (BodyStream)response.body;
               if (stream != null) {
                  body = ResponseFactory.readBody(stream, response.contentLength, (YuvFrame)this.second);
               } else {
                  body = new byte[0];
               }

               long elapsed = SystemClock.elapsedRealtime() - startTime;
               // Logged when verbose logging is on or the request took more than 3000 ms.
               if (NetworkLog.enabled || elapsed > 3000L) {
                  Object size;
                  if (body != null) {
                     size = body.length;
                  } else {
                     size = "null";
                  }

                  NetworkLog.log("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]", request,
                        elapsed, size, statusCode, request.retryPolicy.attempt);
               }

               // Any status outside 200 to 299 is turned into an IOException so the catch below
               // sorts it out, with the body already read.
               if (statusCode < 200 || statusCode > 299) {
                  throw new IOException();
               }

               return new HttpResult(statusCode, body, false, SystemClock.elapsedRealtime() - startTime, responseHeaders);
            } catch (IOException e) {
               ApiInfo failure;
               // A socket timeout is retried as "socket"; a bad URL and a failure with no response
               // at all end the loop at once.
               if (e instanceof SocketTimeoutException) {
                  failure = new ApiInfo("socket", 9, new ResponseError());
               } else {
                  String url = request.url;
                  if (e instanceof MalformedURLException) {
                     throw new RuntimeException("Bad URL " + url, e);
                  }

                  if (response == null) {
                     throw new RetryUnavailableError(e);
                  }

                  int statusCode = response.statusCode;
                  NetworkLog.log("Unexpected response code %d for %s", statusCode, url);
                  // With a body, 401 and 403 are retried as "auth", other 4xx codes throw
                  // ClientResponseError and the rest throw ResponseError; without a body the
                  // failure is retried as "network".
                  if (body != null) {
                     List responseHeaders = Collections.unmodifiableList((ArrayList)response.headers);
                     HttpResult result = new HttpResult(statusCode, body, false, SystemClock.elapsedRealtime() - startTime, responseHeaders);
                     if (statusCode != 401 && statusCode != 403) {
                        if (statusCode >= 400 && statusCode <= 499) {
                           throw new ClientResponseError(result);
                        }

                        throw new ResponseError(result);
                     }

                     failure = new ApiInfo("auth", 9, new ResponseError(result));
                  } else {
                     failure = new ApiInfo("network", 9, new ResponseError());
                  }
               }

               String errorType = (String)failure.errorType;
               RetryState retryState = request.retryPolicy;
               int timeout = retryState.timeoutMs;

               try {
                  ApiError cause = (ApiError)failure.cause;
                  int attempt = ++retryState.attempt;
                  // The timeout doubles on each retry, for example 2500 ms becomes 5000 ms; the
                  // attempt count is raised before the check, so with maxRetries 1 the second
                  // failure gives up.
                  retryState.timeoutMs = (int)((float)timeout * 1.0F) + timeout;
                  if (attempt > retryState.maxRetries) {
                     throw cause;
                  }
               } catch (ApiError error) {
                  // The marker records the timeout used by the attempt that failed, before it was
                  // doubled.
                  request.addMarker(errorType + "-timeout-giveup [timeout=" + timeout + "]");
                  throw error;
               }

               // After this marker the loop repeats the request with the doubled timeout.
               request.addMarker(errorType + "-retry [timeout=" + timeout + "]");
            }
         }
      } catch (Throwable error) {
         // Any throwable, checked or not, leaves the method unchanged via sneakyThrow.
         throw sneakyThrow(error);
      }
   }

   /** Kind 7: the sign-in request task finished. */
   @Override
   public void onTaskComplete(ValueWrapper task) {
      launchIntent(task);
   }

   public void launchIntent(ValueWrapper task) {
      CloudSettingsFragment fragment = (CloudSettingsFragment)this.second;

      try {
         // get throws ApiError when the task failed. In that case the error is shown and the
         // open flag is cleared.
         Void result = (Void)task.get(ApiError.class);
         // Only reached when the task succeeded; the provider's intent is launched through the
         // fragment's sign-in launcher.
         Intent intent = ((IntentProvider)this.first).createIntent();
         fragment.signInLauncher.launch(intent);
      } catch (ApiError failure) {
         CloudSettingsFragment.showApiError(fragment, failure);
         fragment.googleActivityOpen = false;
      }

   }

   public void closeLock() {
      // Undoes lockGenerateFid: the lock is released before the channel is closed, and IOException
      // is ignored.
      try {
         ((FileLock)this.second).release();
         ((FileChannel)this.first).close();
      } catch (IOException e) {
      }

   }

   @Override
   public String toString() {
      switch(this.kind) {
      case 21:
         String text = "[ ";
         GoalVariable variable = (GoalVariable)this.first;
         if (variable != null) {
            // Kind 21 prints the nine values separated by spaces, then "] " and the variable
            // itself; with first null only "[ ] null" is printed.
            for(int index = 0; index < 9; ++index) {
               text = DialogUtils2.wrap(text).append(((GoalVariable)this.first).values[index]).append(" ").toString();
            }
         }

         return DialogUtils.appendTo(text, "] ").append((GoalVariable)this.first).toString();
      default:
         return super.toString();
      }
   }

   /**
    * Each put queues a function that ignores the current value and returns the constant; a later
    * put with the same key replaces the earlier one until enqueueOrRun applies the queue.
    */
   public void putBoolean(String key, boolean value) {
      ((HashMap)this.first).put(key, new ConstantFunction2(value));
   }

   /**
    * The argument order here is value then key, unlike putBoolean and putString.
    */
   public void putInt(int value, String key) {
      ((HashMap)this.first).put(key, new IntConstant(value));
   }

   public void putLong(long value, String key) {
      ((HashMap)this.first).put(key, new ConstantFunction(value));
   }

   public int setRepeatingBurst(CaptureRequest request, BurstHandler handler, CameraCaptureSession.CaptureCallback callback) {
      try {
         SessionCallbackAdapter adapter = new SessionCallbackAdapter(handler, callback);
         // Sets a repeating request for the single CaptureRequest, with callbacks delivered like
         // captureBurst.
         return ((CameraCaptureSession)this.first).setRepeatingRequest(request, adapter, ((CaptureHandlerConfig)this.second).handler);
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   public void putString(String key, String value) {
      ((HashMap)this.first).put(key, new StringConstant(value));
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The generic cast lets checked throwables pass without a throws clause; callers write throw
      // sneakyThrow(e) so the compiler sees the branch end, though this method never returns.
      throw (T)thrown;
   }

   static {
      // The order of the two attributes fixes the indexes read in applySeekBarDrawables.
      progressDrawableAttrs = new int[]{android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
      queryInfoGenerator = null;
   }
}
