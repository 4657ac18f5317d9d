/*
 * Holds a kind code and six untyped slots, and most constructors fill the slots with the
 * collaborators for one job, such as ad tracking and loading, messaging request metadata, camera
 * metering and state listeners, media-period selection, drawable tinting, recorder settings or
 * key-parameter building. Each method casts the slots to the types that its own constructor
 * stored, so it works only on a holder built that way; on any other holder the casts throw
 * ClassCastException or read null. Some jobs share a lock kept in one slot: primary guards the
 * listener sets, and secondary guards the cache service connection. Some calls must come in order:
 * initialize stores the context before connect creates a client, and releaseResources clears the
 * client so that a later connect can build a new one.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;

import enstone.camg.app.R;

import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.Objects;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The three interfaces are served only by holders whose slots match: attach, release and reset
 * need the kind-14 trackers and AtomicBoolean, loadAdConfig needs the kind-16 loader slots, and
 * onDataReceived needs an executor, ApiInfo, Uri and lister.
 */
public final class TaggedHolder2 implements DataCallback, ViewCallbacks, AdConfigLoader {
  /**
   * Set once by each constructor. The int constructor switches on it to choose a slot layout, and
   * toString prints settings text only when it is 7.
   */
  public final int kind;
  /**
   * None of the six slots has a fixed type; its meaning depends on the constructor that ran, and
   * every reader casts it, so storing a value of another type makes the next cast throw.
   */
  public Object payload;
  public Object primary;
  public Object secondary;
  public Object tertiary;
  public Object extra;
  public Object extraTwo;

  /**
   * Kind 14 tracks an ad view. extraTwo starts as an unset AtomicBoolean that attach flips once,
   * and release and reset do nothing until then.
   */
  public TaggedHolder2(ImpressionTracker impressionTracker, ClickTracker clickTracker, ViewabilityTracker viewabilityTracker, ViewTracker viewTracker, AdEventReporter reporter) {
    this.kind = 14;
    this.extraTwo = new AtomicBoolean(false);
    this.payload = impressionTracker;
    this.primary = clickTracker;
    this.secondary = viewabilityTracker;
    this.tertiary = viewTracker;
    this.extra = reporter;
  }

  /**
   * Kind 11 polls stream volumes. secondary is the AudioManager, primary a Handler on the given
   * looper that checkVolumeChanges reposts itself to, and tertiary the stream ids to poll.
   */
  public TaggedHolder2(Context context, Looper looper) {
    this.kind = 11;
    this.payload = context;
    this.secondary = (AudioManager) context.getSystemService("audio");
    this.primary = new Handler(looper);
    // Stream ids 0 through 5 are polled in this order. checkVolumeChanges unboxes the stored
    // volume for each id, so extra needs an entry for every id before the first poll.
    AbstractCollection streams = new ArrayListImpl();
    streams.add(Integer.valueOf(0));
    streams.add(Integer.valueOf(1));
    streams.add(Integer.valueOf(2));
    streams.add(Integer.valueOf(3));
    streams.add(Integer.valueOf(4));
    streams.add(Integer.valueOf(5));
    this.tertiary = streams;
    // extra maps each stream id to its last seen volume; extraTwo holds entries whose values are
    // the executors told about a change.
    this.extra = new HashMap();
    this.extraTwo = new HashMap();
  }

  /**
   * Kind 9 drives the REST API. payload is the context checked for connectivity, primary the
   * ApiClient, secondary an executor for the looper, and tertiary and extra wrap one shared
   * ApiInfo; str is sent as the origin of each data update.
   */
  public TaggedHolder2(Context context, Looper looper, String str) {
    this.kind = 9;
    this.payload = context;
    this.primary = new ApiClient(context, looper);
    this.secondary = ExecutorFactory.forLooper(looper);
    ApiInfo apiInfo = new ApiInfo(context);
    this.tertiary = new TaggedHolder(apiInfo);
    this.extra = new SetOfferCallback(apiInfo);
    this.extraTwo = str;
  }

  /**
   * Reads extra under the holder's own monitor, the same lock that loadAdConfig holds when it
   * stores a component there. The read therefore sees the latest stored component, or null before
   * any store.
   */
  @Override
  public final Object getSnapshot() {
    AdComponent component;
    synchronized (this) {
      component = (AdComponent) this.extra;
    }

    return component;
  }

  /**
   * Kind 16 loads ad configs. payload is the RequestConfig used when the request carries extras,
   * primary the config source used otherwise, tertiary the ad unit id given to each builder, and
   * extraTwo the executor for transforms; extra stays null until a load stores a component.
   */
  public TaggedHolder2(RequestConfig requestConfig, AdConfigSource configSource, LoaderOptions loaderOptions, String str, ManagedExecutorService executorService) {
    this.kind = 16;
    this.payload = requestConfig;
    this.primary = configSource;
    this.secondary = loaderOptions;
    this.tertiary = str;
    this.extraTwo = executorService;
  }

  /**
   * Kind 0 sets up a repeating metering capture. It picks an output size into tertiary, then
   * builds the session config into primary; extra keeps the reset callback.
   */
  public TaggedHolder2(JsonSerializable2 cameraInfoSource, WorkQueue workQueue, SurfaceResetCallback resetCallback) {
    this.kind = 0;
    SizeQuirk sizeQuirk = new SizeQuirk();
    Size previous = null;
    // Starting null means the first createPreviewSurface has no earlier error listener to close.
    this.extraTwo = null;
    this.secondary = new MeteringConfig();
    this.extra = resetCallback;
    // A null array leaves no candidates and falls to the 0x0 size below.
    Size[] sizes = cameraInfoSource.getCameraInfo().getOutputSizes(34);
    Size size;

    if (sizes != null) {
      // The area filter runs only on one device brand and model, and only when the quirk holds a
      // value. It keeps the sizes whose area compares at or above the quirk's minimum.
      if (sizeQuirk.quirk != null && "Huawei".equalsIgnoreCase(Build.BRAND) && "mha-l29".equalsIgnoreCase(Build.MODEL)) {
        ArrayList arrayList = new ArrayList();
        int length = sizes.length;
        for (int count = 0; count < length; count++) {
          Size candidate = sizes[count];
          if (SizeQuirk.AREA_COMPARATOR.compare(candidate, SizeQuirk.MIN_SIZE) >= 0) {
            arrayList.add(candidate);
          }
        }
        // The filtered array replaces sizes, so every later step sees only the sizes that passed.
        sizes = (Size[]) arrayList.toArray(new Size[0]);
      }
      // Arrays.asList is backed by the sizes array, so sorting the list also reorders sizes, and
      // the loop walks them in comparator order.
      List<Size> asList = Arrays.asList(sizes);
      Collections.sort(asList, new SizeComparator(4));
      Size previewSize = workQueue.getPreviewSize();
      // The target area is the preview area capped at 307200: a 1920x1080 preview (2073600) gives
      // 307200, while a 320x240 preview keeps 76800.
      long min = Math.min(((long) previewSize.getWidth()) * previewSize.getHeight(), 307200L);
      int length2 = sizes.length;
      int count2 = 0;
      // Exact area match wins, otherwise the last size below the target, otherwise the first size.
      while (true) {
        if (count2 < length2) {
          size = sizes[count2];
          long area = ((long) size.getWidth()) * size.getHeight();
          if (area == min) {
            break;
          }
          // An area strictly below the target becomes the fallback. With target 307200 and sorted
          // areas 76800 and 480000, the first is remembered and the second, being larger, returns
          // it.
          if (area <= min) {
            count2++;
            previous = size;
            continue;
          }
          // A larger size with nothing smaller before it falls to the first sorted size, and so
          // does running off the end. When every area is below the target with no exact match, the
          // first size is chosen, not the last.
          if (previous != null) {
            size = previous;
            break;
          }
        }
        size = asList.get(0);
        break;
      }
    } else {
      // Without output sizes, the surface is built at 0x0.
      Logger4.warn("MeteringRepeating");
      size = new Size(0, 0);
    }

    this.tertiary = size;
    Objects.toString(size);
    Logger4.debug("MeteringRepeating");
    // createPreviewSurface reads tertiary and secondary, so it must run after both are set. It
    // briefly puts the surface in primary, and this assignment then replaces that with the built
    // config.
    this.primary = createPreviewSurface();
  }

  /**
   * Adds to the extra set under the lock kept in primary, the same lock the snapshot methods take,
   * so a copy never sees the set half-changed. A listener already present is ignored, and
   * insertion order is kept.
   */
  public final void addListener(StateListener listener) {
    Object obj = this.primary;
    synchronized (obj) {
      ((LinkedHashSet) this.extra).add(listener);
    }
  }

  /**
   * Kind 4 holds sign-in scopes. payload is a read-only view of the given set, or an empty set for
   * null; secondary and tertiary keep the two strings, and extra the default sign-in options.
   */
  public TaggedHolder2(Set set, String str, String str2) {
    this.kind = 4;
    SignInOptions defaults = SignInOptions.DEFAULT;
    // unmodifiableSet wraps without copying, so later changes to the caller's set show through
    // payload; primary is the detached copy built below.
    this.payload = (set == null) ? Collections.emptySet() : Collections.unmodifiableSet(set);
    Map optionalApis = Collections.emptyMap();
    this.secondary = str;
    this.tertiary = str2;
    this.extra = defaults;
    // The HashSet copy detaches primary from the caller's set. Any entry in the optional-API map
    // raises the error below, and with the empty map primary holds exactly the scopes in payload.
    HashSet hashSet = new HashSet((Set) this.payload);
    Iterator iterator = optionalApis.values().iterator();
    if (iterator.hasNext()) {
      throw IteratorErrors.unexpectedEntry(iterator);
    }
    this.primary = Collections.unmodifiableSet(hashSet);
  }

  /**
   * Switches on the kind: 12 and 18 get their own slot setup, and every other value fills all six
   * slots with drawable id tables.
   */
  public TaggedHolder2(int i) {
    this.kind = i;
    switch (i) {
      case 12:
        this.payload = null;
        // Kind 12 keeps a deferred callback bound to this holder and a fresh Object in secondary.
        this.primary = new DeferredCallback(7, this);
        this.secondary = new Object();
        return;
      case 18:
        // Kind 18 leaves the AES, HMAC, IV, tag and hash slots null and sets only the variant in
        // extraTwo, so build reports the first of these that no setter has filled.
        this.payload = null;
        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
        this.extra = null;
        this.extraTwo = ParameterVariant.DEFAULT;
        return;
      default:
        // getTintList checks a resource id against the primary, extra and extraTwo tables with
        // contains2 and picks the matching tint.
        this.payload = new int[]{2131165308, 2131165306, 2131165232};
        this.primary = new int[]{2131165256, R.drawable.abc_seekbar_tick_mark_material,
            R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
            R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha,
            R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        this.secondary = new int[]{2131165305, 2131165307, 2131165249, R.drawable.abc_text_cursor_material, 2131165302,
            2131165303, 2131165304};
        this.tertiary = new int[]{2131165281, R.drawable.abc_cab_background_internal_bg, 2131165280};
        this.extra = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
        this.extraTwo = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material,
            R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
        return;
    }
  }

  /**
   * Adds periodKey with the timeline it should use: the new timeline while it still contains the
   * key's period, else the timeline stored for the key in the lookup in secondary. A null key, or
   * a key known to neither, adds nothing.
   */
  public final void appendSelection(LookupBuilder builder, MediaPeriodKey periodKey, MediaTimeline timeline) {
    if(periodKey != null) {
      // indexOfPeriod gives -1 when the period is no longer in the new timeline, and only then is
      // the old lookup consulted.
      if(timeline.indexOfPeriod(periodKey.periodUid) != -1) {
        builder.put(periodKey, timeline);
        return;
      }

      MediaTimeline stored = (MediaTimeline) ((ImmutableLookup)this.secondary).get(periodKey);
      if(stored != null) {
        builder.put(periodKey, stored);
      }
    }
  }

  /**
   * Kind 8 wires the recording service. primary is an alarm controller, payload an executor on the
   * looper, and secondary the recorder state that the folder lookup callback in extraTwo shares
   * and that is seeded from settings here.
   */
  public TaggedHolder2(DownloadService service, Looper looper) {
    this.kind = 8;
    this.primary = new AlarmController(service, 1);
    new Handler(looper);
    this.payload = ExecutorFactory.forLooper(looper);
    this.extra = new HashMap();
    this.tertiary = new StateHolderPlaceholder(this);
    PermaRecorderState recorderState = new PermaRecorderState(service, looper);
    this.secondary = recorderState;
    FolderLookupCallback lookupCallback = new FolderLookupCallback(looper, recorderState, service);
    this.extraTwo = lookupCallback;
    TaggedHolder settings = (TaggedHolder)lookupCallback.settings;
    // Settings must be loaded before their preferences are read below.
    settings.ensureLoaded();
    ObjectWrapper prefs = (ObjectWrapper)settings.first;
    // The quality and fps pair read here go straight into the shared recorder state, so the
    // service starts with the stored values.
    int quality = prefs.getInt(200, "permarecorder_recording_quality");
    PermaRecorderState state = (PermaRecorderState)lookupCallback.state;
    state.quality = quality;
    // The fps is kept as a numerator and denominator, so 30000 over 1001 would mean about 29.97
    // frames per second.
    Pair pair = settings.getRecordingFps();
    int intValue = ((Integer)pair.first).intValue();
    int intValue2 = ((Integer)pair.second).intValue();
    state.fpsNumerator = intValue;
    state.fpsDenominator = intValue2;
    // The duration is read in nanoseconds, and 600000000000 ns, passed with the key, is 600
    // seconds.
    state.durationNs = prefs.getLong(600000000000L, "permarecorder_recording_duration_ns");
  }

  /**
   * Kind 22 keeps the application context, the given string, an empty ordered TreeMap, and a
   * package tag in extraTwo.
   */
  public TaggedHolder2(Context context, String str) {
    this.kind = 22;
    this.payload = context.getApplicationContext();
    this.primary = str;
    this.secondary = new TreeMap();
    String packageName = context.getPackageName();
    String str2;
    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      // The tag is packageName-versionName, for example com.example.app-1.2; if the package lookup
      // fails, it becomes com.example.app-missing.
      str2 = packageName + "-" + packageInfo.versionName;
    }

    catch (PackageManager.NameNotFoundException e) {
      AdLog.logException();
      str2 = String.valueOf(packageName).concat("-missing");
    }

    this.extraTwo = str2;
  }

  /**
   * Kind 19 starts media-period selection with an empty queue in primary and an empty lookup in
   * secondary, which updateSelection later replaces.
   */
  public TaggedHolder2(TimelinePeriod period) {
    this.kind = 19;
    this.payload = period;
    SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
    this.primary = ArrayImmutableSeq.EMPTY;
    this.secondary = ImmutableLookup.EMPTY;
  }

  /**
   * Kind 15 loads native ads. It opens a session from the host into extra and points the request
   * builder at the client config's ad config before any load.
   */
  public TaggedHolder2(AdsHost graph, Context context, ClientConfig clientConfig, AdRequestInfoBuilder requestBuilder) {
    this.kind = 15;
    this.primary = graph;
    this.secondary = context;
    this.tertiary = clientConfig;
    this.payload = requestBuilder;
    this.extra = graph.newSession();
    requestBuilder.adConfig = (AdConfig) clientConfig.adConfig;
  }

  /**
   * Kind 3 tracks camera state listeners. primary is a plain lock object that guards the
   * insertion-ordered sets in secondary, tertiary and extra, and extraTwo bridges state callbacks
   * back to this holder.
   */
  public TaggedHolder2(CameraStateSource stateSource) {
    this.kind = 3;
    this.primary = new Object();
    this.secondary = new LinkedHashSet();
    this.tertiary = new LinkedHashSet();
    this.extra = new LinkedHashSet();
    this.extraTwo = new StateCallbackBridge(this);
    this.payload = stateSource;
  }

  /**
   * Synchronized on the holder itself. connect calls it while holding secondary, so the two locks
   * are always taken in that order. extra must already hold the context stored by initialize.
   */
  public final synchronized CacheServiceClient createInstance(TypedWrapper callbacks, CallbackBridge failureListener) {
    return new CacheServiceClient((Context) this.extra, ServiceContainer.DEFAULT.sessionState.getLooper(), callbacks, failureListener);
  }

  /**
   * Kind 13 stores only the string in primary; the other slots stay null.
   */
  public TaggedHolder2(String str) {
    this.kind = 13;
    this.primary = str;
  }

  /**
   * Runs the client's task with code 0 on the executor in secondary, not on the caller's thread.
   * getClass throws early if primary is null.
   */
  public final void flushQueue() {
    ApiClient client = (ApiClient) this.primary;
    client.getClass();
    ((TaskExecutor)this.secondary).execute(new RunnableTask(client, 0));
  }

  /**
   * Same as flushQueue, but the task runs with code 1.
   */
  public final void flushRetryQueue() {
    ApiClient client = (ApiClient) this.primary;
    client.getClass();
    ((TaskExecutor)this.secondary).execute(new RunnableTask(client, 1));
  }

  /** Kind 9: network monitoring of the REST API service started; its client is started. */
  public final void onMonitoringStarted() {
    flushQueue();
  }

  /** Kind 9: network monitoring of the REST API service stopped; its client is stopped. */
  public final void onMonitoringStopped() {
    flushRetryQueue();
  }

  /**
   * Kind 6 fills the outgoing bundle with app, OS, package and installation metadata. It blocks
   * the calling thread while it waits for the installation token and id. A failed token fetch is
   * swallowed and leaves the auth header out, but a failed id fetch escapes to the caller.
   */
  public final void addRequestExtras(String str, String str2, Bundle bundle) throws ExecutionException, InterruptedException {
    bundle.putString("scope", str2);
    bundle.putString("sender", str);
    // sender and subtype both carry the first argument.
    bundle.putString("subtype", str);
    FirebaseAppHandle app = (FirebaseAppHandle) this.payload;
    app.checkNotDeleted();
    bundle.putString("gmp_app_id", app.options.applicationId);
    PackageMetadata metadata = (PackageMetadata) this.primary;
    int gmsVersion;
    synchronized (metadata) {
      // The version code of the Play services package is looked up once and cached under the
      // metadata's lock. Zero means unknown, so a missing package keeps zero, repeats the lookup
      // on the next call, and sends gmsv as 0.
      if (metadata.gmsVersionCode == 0) {
        PackageInfo packageInfo;
        try {
          packageInfo = ((Context) metadata.context).getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
          e.toString();
          packageInfo = null;
        }
        if (packageInfo != null) {
          metadata.gmsVersionCode = packageInfo.versionCode;
        }
      }
      gmsVersion = metadata.gmsVersionCode;
    }
    bundle.putString("gmsv", Integer.toString(gmsVersion));
    bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
    bundle.putString("app_ver", ((PackageMetadata) this.primary).appVersionCode());
    bundle.putString("app_ver_name", ((PackageMetadata) this.primary).appVersionName());
    FirebaseAppHandle app2 = (FirebaseAppHandle) this.payload;
    app2.checkNotDeleted();
    String name = app2.name;
    try {
      // Only a SHA-1 hash of the app name is sent, Base64-encoded; if SHA-1 is unavailable, a
      // fixed marker replaces the hash.
      bundle.putString(
          "firebase-app-name-hash",
            Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(name.getBytes()), 11));
    } catch (NoSuchAlgorithmException e3) {
      bundle.putString("firebase-app-name-hash", "[HASH-ERROR]");
    }

    try {
      String token = ((InstallationToken) Options.await(((InstallationsClient) (InstallationsApi) this.extraTwo).getToken())).token;
      // An empty or null token leaves the auth header out instead of sending it blank.
      if (!TextUtils.isEmpty(token)) {
        bundle.putString("Goog-Firebase-Installations-Auth", token);
      }
    }

    catch (ExecutionException | InterruptedException e2) {
    }

    bundle.putString("appid", (String) Options.await(((InstallationsClient) (InstallationsApi) this.extraTwo).getId()));
    bundle.putString("cliv", "fcm-24.1.0");
    HeartbeatSource heartbeats = (HeartbeatSource) ((LogRecord2) this.extra).get();
    UserAgentSource userAgent = (UserAgentSource) ((LogRecord2) this.tertiary).get();
    // The heartbeat headers are added only when both providers exist and the heartbeat code isn't
    // 1; the code's ordinal is sent with the user agent.
    if (heartbeats != null && userAgent != null) {
      int heartbeatCode = ((HeartbeatController) heartbeats).getHeartbeatCode();
      if (heartbeatCode != 1) {
        bundle.putString("Firebase-Client-Log-Type", Integer.toString(EnumOrdinals.ordinal(heartbeatCode)));
        bundle.putString("Firebase-Client", userAgent.getUserAgent());
      }
    }
  }

  /**
   * Kind 6 fills the bundle, then routes it by the installed services version. Below 12000000 it
   * needs an IID implementation and goes through the client's own request path; otherwise it is
   * queued on the shared service binder with a fresh id. A failure while filling the bundle comes
   * back as a failed result, not a thrown exception.
   */
  public final ValueWrapper sendMessage(
      String str, String str2, Bundle bundle) {
    try {
      addRequestExtras(str, str2, bundle);
    } catch (InterruptedException | ExecutionException e) {
      return Options.forException(e);
    }

    MessengerClient client = (MessengerClient) this.secondary;
    GmsMetadata metadata = client.metadata;
    int version = metadata.getVersionCode();
    MainExecutor main = MainExecutor.INSTANCE;
    if (version < 12000000) {
        // Without an IID implementation, the result fails at once with an IOException carrying
        // MISSING_INSTANCEID_SERVICE.
        return metadata.getIidImplementation() != 0 ? client.sendRequest(bundle).continueWithTask(main, new RequestConfig(29, client, bundle, false)) : Options.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    } else {
        ServiceBinder binder = ServiceBinder.getInstance(client.context);
        int i;
        synchronized (binder) {
            // The id is taken and incremented under the binder's lock, so concurrent sends never
            // share one.
            i = binder.nextId;
            binder.nextId++;
        }
        return binder.enqueue(new BundleRequest(i, 1, bundle, 1)).continueWith(main, EpicenterCallback.INSTANCE);
    }
  }

  /**
   * Kind 9 posts the messaging token and the stored motion and ping dates to the dataupdate
   * endpoint, or reports why it did not. An unregistered client clears the data_update_required
   * flag and reports code 7; no connectivity sets the flag and reports 6.
   */
  public final void sendDataUpdate(String str, Consumer consumer, Executor executor) {
    TaggedHolder settings = (TaggedHolder) this.tertiary;
    settings.ensureLoaded();
    boolean registered = settings.isRegistered();
    SetOfferCallback taggedWrapper = (SetOfferCallback)this.extra;
    if (!registered) {
      ((TaggedHolder4)taggedWrapper.target).putBoolean("data_update_required", false);
      taggedWrapper.dispatch();
      executor.execute(new ConsumerTask(consumer, 7));
      return;
    }

    if (!NetworkUtil.isConnected((Context) this.payload)) {
      ((TaggedHolder4)taggedWrapper.target).putBoolean("data_update_required", true);
      taggedWrapper.dispatch();
      executor.execute(new ConsumerTask(consumer, 6));
      return;
    }

    ObjectWrapper first = (ObjectWrapper)settings.first;
    // An empty or malformed stored date becomes JSON null instead of failing the update: an empty
    // string makes Instant.parse throw DateTimeParseException, and the value stays null.
    String lastMotionDate = first.getString("last_motion_date", "");
    Instant instant = null;
    Instant instant2 = null;
    try {
      instant2 = Instant.parse(lastMotionDate);
    }

    catch (DateTimeParseException e) {
      instant2 = null;
    }

    String origin = (String) this.extraTwo;
    String lastFcmPingDate = first.getString("last_fcm_ping_date", "");
    try {
      instant = Instant.parse(lastFcmPingDate);
    }

    catch (DateTimeParseException e2) {
      instant = null;
    }

    AccountInfo account = AccountInfo.from(settings);
    TokenCallback callback = new TokenCallback(this, executor, consumer);

    ApiClient client = (ApiClient) this.primary;
    client.getClass();
    JSONObject body = new JSONObject();

    try {
      body.put("systemId", account.systemId);
      body.put("token", account.token);
      // A null token is sent as an explicit JSON null rather than being left out.
      body.put("fcmToken", (str == null) ? JSONObject.NULL : str);
      body.put("origin", origin);
      body.put("lastMotionDate", (instant2 == null) ? JSONObject.NULL : instant2.toString());
      body.put("lastFcmPingDate", (instant == null) ? JSONObject.NULL : instant.toString());
    }

    catch (Exception e3) {
    }

    // The reply is handed to a TokenCallback bound to this holder, the caller's executor and the
    // consumer, through a dispatcher that uses the executor in secondary.
    ResponseDispatcher dispatcher = new ResponseDispatcher((TaskExecutor) this.secondary, 24, callback);
    client.post(account.endpoint, "dataupdate", body, dispatcher);
    return;
  }

  /**
   * Attaches an RPC response continuation bound to this holder and returns the task that
   * continuation produces.
   */
  public final ValueWrapper chainTask(ValueWrapper task) {
    return task.continueWith(new InlineExecutor(1), new RpcResponseContinuation(12, this));
  }

  /**
   * Creates a tracked future named by primary, or by the tag's name when primary is null, and
   * announces its start through the pipeline callbacks. It then registers two listeners on the
   * shared callbacks executor: one for when the upstream result in secondary completes, and one
   * for when the new future completes.
   */
  public final TrackedFuture startTask() {
    TaskPipeline pipeline = (TaskPipeline) this.extraTwo;
    String s = (String) this.primary;
    if (s == null) {
      s = ((TaskTag) this.payload).name;
    }

    TrackedFuture future = new TrackedFuture(this.payload, s, (PendingResult) this.extra);
    pipeline.callbacks.dispatch(new StartTask(10, future));

    ((PendingResult) this.secondary).addListener(new CompletionTask(this, 9, future), AdExecutors.CALLBACKS);
    PipelineTask task = new PipelineTask(this, 17, future);
    future.addListener(new FutureCallbackRunner(future, 0, task), AdExecutors.CALLBACKS);
    return future;
  }

  /**
   * compareAndSet lets only the first attach report the event and start view tracking; later calls
   * do nothing, and release and reset act only after this has succeeded.
   */
  @Override
  public final synchronized void attach(View view) {
    if (((AtomicBoolean) this.extraTwo).compareAndSet(false, true)) {
      ((AdEventReporter) this.extra).onAttached();
      ViewTracker viewTracker = (ViewTracker) this.tertiary;
      viewTracker.attach(view);
    }
  }

  /**
   * Builds the ad component under the holder's lock. A request with neither app-id nor preload
   * extras loads through the config source and is then transformed on the executor in extraTwo.
   * One with either extra is stored in extra for getSnapshot and loaded directly through payload.
   */
  @Override
  public final PendingResult loadAdConfig(ApiInfo apiInfo, AdComponentProvider provider) {
    PendingResult result;
    synchronized (this) {
      AdComponentBuilder builder = provider.newBuilder((AdRequestKey) apiInfo.requestKey);
      AdUnitModule module = new AdUnitModule((String) this.tertiary);
      switch (builder.type) {
      case 0:
        builder.module = module;
        break;
      default:
        builder.module = module;
        break;
      }
      AdComponent component = (AdComponent)builder.build();
      component.requestInfo();
      component.requestInfo();
      AdRequest adRequest = component.requestInfo().request;

      if (adRequest.appIdExtras == null && adRequest.preloadExtras == null) {
        AdRequestInfo2 info = component.requestInfo();
        LoadRequest loadContext = new LoadRequest(provider, apiInfo, info.request, info.adUnitId, (ManagedExecutorService) this.extraTwo, info.request.format, null);
        result = FutureOps.transform(
            ListenableAdapter.adapt((SyncResult) ((AdConfigSource) this.primary).load(apiInfo, provider, component)),
            new TaskAdapter(this, apiInfo, loadContext, provider, component, 1),
            (ManagedExecutorService) this.extraTwo);
      } else {
        this.extra = component;
        result = ((RequestConfig) this.payload).load(apiInfo, provider, component);
      }
    }

    return result;
  }

  /**
   * Asks the bound cache service for a response while holding the secondary lock, so it cannot
   * overlap releaseResources clearing the binder. With no binder, or on a RemoteException, it
   * returns an empty CacheResponse instead of failing.
   */
  public final CacheResponse fetchRemoteResult(CacheRequest request) {
    CacheResponse response;
    synchronized (this.secondary) {
      if (this.extraTwo != null) {
        try {
          // Transaction code 2 is used when the client supports the newer protocol and code 1
          // otherwise. Both paths write the request and read back a CacheResponse the same way.
          if (!((CacheServiceClient) this.tertiary).supportsV2()) {
            ServiceBinderProxy proxy = (ServiceBinderProxy) this.extraTwo;
            Parcel data = proxy.obtainRequest();
            ParcelHelper.writeParcelable(data, request);
            Parcel reply = proxy.transactChecked(data, 1);
            CacheResponse result = (CacheResponse) ParcelHelper.readParcelable(reply, CacheResponse.CREATOR);
            // The reply parcel is recycled only after the response has been read from it, so the
            // read must come first.
            reply.recycle();
            return result;
          }

          ServiceBinderProxy proxy2 = (ServiceBinderProxy) this.extraTwo;
          Parcel data2 = proxy2.obtainRequest();
          ParcelHelper.writeParcelable(data2, request);
          Parcel reply2 = proxy2.transactChecked(data2, 2);
          CacheResponse result2 = (CacheResponse) ParcelHelper.readParcelable(reply2, CacheResponse.CREATOR);
          reply2.recycle();
          return result2;
        }

        catch (RemoteException e) {
          AdLog.logException();
          return new CacheResponse();
        }
      }
      response = new CacheResponse();
    }
    return response;
  }

  /**
   * Runs the token task on the executor in secondary, not on the caller's thread.
   */
  public final void getToken(Consumer consumer, Executor executor) {
    TaskRunnable2 runnable = new TaskRunnable2(this, consumer, executor, 18);
    ((TaskExecutor) this.secondary).execute(runnable);
  }

  /**
   * With no token given, it asks the default messaging instance for one on that instance's
   * executor and hands the finished task to a TokenCallback. With a token, it goes straight to
   * sendDataUpdate.
   */
  public final void fetchToken(String s, Consumer consumer, Executor executor) {

    if (s == null) {
      MessagingStore store = FirebaseMessaging.k;
      FirebaseMessaging instance;
      synchronized(FirebaseMessaging.class) {
        instance = FirebaseMessaging.getInstance(FirebaseAppHandle.getDefault());
      }

      instance.getClass();
      ResultCallback2 completion = new ResultCallback2();
      DispatchRunnable2 dispatch = new DispatchRunnable2(instance, 18, completion);
      instance.f.execute(dispatch);
      ValueWrapper task = completion.task;
      task.addOnCompleteListener(new TokenCallback(this, consumer, executor));
    }
    else {
      sendDataUpdate(s, consumer, executor);
    }
  }

  /**
   * Records the cached component in extra. If a cached ad exists, it is returned at once, after
   * its forwarding listener is pointed at the component's listener when there is one. Otherwise
   * the cached response is put into the component's state and a fresh load runs through payload
   * without a provider.
   */
  public final PendingResult resolveResult(CachedAdResult cached, ApiInfo apiInfo) {
    this.extra = cached.component;
    if (cached.cachedAd != null) {
      if (cached.component.listener() != null) {
        ForwardingAdListener forwarding = cached.cachedAd.listener;
        AdEventListener listener = cached.component.listener();
        forwarding.getClass();
        forwarding.delegate = (ForwardingAdListener) listener;
      }

      return FutureOps.immediate(cached.cachedAd);
    }

    cached.component.state().response = cached.response;
    return ((RequestConfig) this.payload).load(apiInfo, (AdComponentProvider) null, cached.component);
  }

  /**
   * Routes a listing reply on the executor in payload: a true flag yields result code 0, an error
   * is classified below, and success passes on the item list and bytes.
   */
  @Override
  public final void onDataReceived(boolean z, ApiError result, ArrayList arrayList, byte[] bArr) {
    ApiInfo apiInfo = (ApiInfo) this.primary;
    TaskExecutor executor = (TaskExecutor) this.payload;
    if (z) {
      Pattern pattern = DriveFileLister.INVALID_TOKEN_PATTERN;
      executor.execute(new ListingResultTask(apiInfo, 0));
    } else if (result != null) {
      Pattern pattern = DriveFileLister.INVALID_TOKEN_PATTERN;
      result.toString();
      Uri uri = (Uri) this.secondary;
      uri.toString();
      HttpResponse response = result.response;
      if (response != null) {
        int code = response.code;
        // A 308 reply is delivered straight to ApiInfo, skipping the executor, as a true result
        // with an empty state.
        if (code == 308) {
          apiInfo.deliver(new ListingResult(true, new ListingState(false, 0)));
          return;
        }
        String body = new String(response.body);
        DriveFileLister lister = (DriveFileLister) this.extraTwo;
        // An unauthorized reply reconnects the lister and retries through UploadRetryCallback
        // instead of reporting a failure.
        if(DriveFileLister.isUnauthorized(lister, code, response.headers)) {
          lister.connect(new UploadRetryCallback(this), lister.executor);
          return;
        }
        // A 403 reply whose error list holds a reason equal to storageQuotaExceeded, ignoring
        // case, reports code 1; a body such as
        // {"error":{"errors":[{"reason":"storageQuotaExceeded"}]}} matches. A body that fails to
        // parse or has other reasons falls through.
        if (code == 403) {
          try {
            JSONObject errorObject = ((JSONObject) new JSONTokener(body).nextValue()).optJSONObject("error");
            if (errorObject != null) {
              JSONArray errors = errorObject.optJSONArray("errors");
              if (errors != null) {
                for (int i = 0; i < errors.length(); i++) {
                  JSONObject item = errors.optJSONObject(i);
                  if (item != null && "storageQuotaExceeded".compareToIgnoreCase(item.optString("reason")) == 0) {
                    executor.execute(new ListingResultTask(apiInfo, 1));
                    return;
                  }
                }
              }
            }
          }
          catch (Exception ex) {
          }
        }
      }
      // Every other error ends here with code 2.
      executor.execute(new ListingResultTask(apiInfo, 2));
    } else {
      Pattern pattern = DriveFileLister.INVALID_TOKEN_PATTERN;
      executor.execute(new ListingResultTask(apiInfo, arrayList, bArr));
    }
  }

  /**
   * Copies each non-null settings slot from the other holder, so a null there means keep the
   * current value. Merging a holder that sets only tertiary to 2 changes the recording quality and
   * leaves every other setting unchanged.
   */
  public final void mergeFrom(TaggedHolder2 taggedHolder2) {
    Boolean boolx = (Boolean) taggedHolder2.payload;
    if (boolx != null) {
      this.payload = boolx;
    }

    Long long1 = (Long) taggedHolder2.primary;
    if (long1 != null) {
      this.primary = long1;
    }

    Long long2 = (Long) taggedHolder2.secondary;
    if (long2 != null) {
      this.secondary = long2;
    }

    Integer integer = (Integer) taggedHolder2.tertiary;
    if (integer != null) {
      this.tertiary = integer;
    }

    Pair pair = (Pair) taggedHolder2.extra;
    if (pair != null) {
      this.extra = pair;
    }

    Long long3 = (Long) taggedHolder2.extraTwo;
    if (long3 != null) {
      this.extraTwo = long3;
    }
  }

  /**
   * Stops the click and viewability trackers only after attach has run; before that, the call does
   * nothing.
   */
  @Override
  public final void release() {
    if(((AtomicBoolean)this.extraTwo).get()) {
      ((ClickTracker)this.primary).stop();
      ((ViewabilityTracker)this.secondary).stop();
    }
  }

  /**
   * Refreshes the impression tracker only after attach has run.
   */
  @Override
  public final void reset() {
    if(((AtomicBoolean)this.extraTwo).get()) {
      ((ImpressionTracker)this.payload).refresh();
    }
  }

  /**
   * Under the secondary lock, disconnects the cache client if it is connected or connecting, then
   * clears the client and binder slots. fetchRemoteResult then returns empty responses, and
   * connect may build a new client. Without a client, nothing happens.
   */
  public static void releaseResources(TaggedHolder2 holder) {
    synchronized (holder.secondary) {
      BaseServiceClient client = (CacheServiceClient) holder.tertiary;
      if (client != null) {
        if (client.isConnected() || ((CacheServiceClient) holder.tertiary).isConnecting()) {
          ((CacheServiceClient) holder.tertiary).disconnect();
        }

        holder.tertiary = null;
        holder.extraTwo = null;
        // Pushes any queued binder commands out once the connection is dropped.
        Binder.flushPendingCommands();
      }
    }
  }

  /**
   * Clears pending polls first, so only one is ever queued. It then compares each stream's current
   * volume with the stored one, tells every registered executor about a change, records the new
   * value, and polls again in 100 ms. If stream 3 goes from 7 to 8, each entry gets one callback
   * with 3 and 8.
   */
  public final void checkVolumeChanges() {
    ((Handler)this.primary).removeCallbacksAndMessages(null);
    Iterator streams = ((ArrayListImpl)this.tertiary).iterator();
    while (true) {
      if (!streams.hasNext()) {
        ((Handler)this.primary).postAtTime(new VolumePollTask(11, this), null, SystemClock.uptimeMillis() + 100L);
        return;
      } else {
        Integer num = (Integer) streams.next();
        int streamVolume = ((AudioManager) this.secondary).getStreamVolume(num.intValue());
        HashMap volumes = (HashMap)this.extra;

        if (((Integer)volumes.get(num)).intValue() != streamVolume) {
          for (Map.Entry entry : (Set<Map.Entry>)((HashMap)this.extraTwo).entrySet()) {
            Executor executor = (Executor) entry.getValue();
            executor.execute(new CallbackRunnable2(entry, num, streamVolume, 9));
          }
          volumes.put(num, Integer.valueOf(streamVolume));
        }
      }
    }
  }

  /**
   * Builds a three-layer rating drawable at the given dimension: the full star as background, the
   * half star as secondary progress, and a horizontally repeating full star as progress. A star
   * that is not a bitmap or is wrongly sized is first drawn into a new square ARGB bitmap.
   */
  public static LayerDrawable createRatingDrawable(DrawableManager drawableManager, Context context, int i) {
    int dimensionPixelSize = context.getResources().getDimensionPixelSize(i);
    Drawable star = drawableManager.getDrawable(context, R.drawable.abc_star_black_48dp);
    Drawable halfStar = drawableManager.getDrawable(context, R.drawable.abc_star_half_black_48dp);
    BitmapDrawable bitmapDrawable;
    BitmapDrawable bitmapDrawable2;
    BitmapDrawable bitmapDrawable3;

    if (!(star instanceof BitmapDrawable) || star.getIntrinsicWidth() != dimensionPixelSize || star.getIntrinsicHeight() != dimensionPixelSize) {
      Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(createBitmap);
      star.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
      star.draw(canvas);
      bitmapDrawable = new BitmapDrawable(createBitmap);
      // The progress layer gets its own BitmapDrawable over the same bitmap, so setting its repeat
      // mode leaves the background layer unchanged.
      bitmapDrawable2 = new BitmapDrawable(createBitmap);
    } else {
      bitmapDrawable = (BitmapDrawable) star;
      bitmapDrawable2 = new BitmapDrawable(bitmapDrawable.getBitmap());
    }

    bitmapDrawable2.setTileModeX(Shader.TileMode.REPEAT);

    if (!(halfStar instanceof BitmapDrawable) || halfStar.getIntrinsicWidth() != dimensionPixelSize || halfStar.getIntrinsicHeight() != dimensionPixelSize) {
      Bitmap createBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
      Canvas canvas2 = new Canvas(createBitmap2);
      halfStar.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
      halfStar.draw(canvas2);
      bitmapDrawable3 = new BitmapDrawable(createBitmap2);
    } else {
      bitmapDrawable3 = (BitmapDrawable) halfStar;
    }

    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bitmapDrawable, bitmapDrawable3, bitmapDrawable2});
    layerDrawable.setId(0, android.R.id.background);
    layerDrawable.setId(1, android.R.id.secondaryProgress);
    layerDrawable.setId(2, android.R.id.progress);
    return layerDrawable;
  }

  /**
   * Creates a Surface over a SurfaceTexture sized to tertiary and adds it to a session config
   * built from the metering config with template type 1. When the deferred surface terminates, a
   * listener on the direct executor releases the Surface and texture.
   */
  public final CaptureSessionConfig createPreviewSurface() {
    SurfaceTexture surfaceTexture = new SurfaceTexture(0);
    Size size = (Size) this.tertiary;
    surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
    Surface surface = new Surface(surfaceTexture);
    CaptureSessionConfigBuilder builder = CaptureSessionConfigBuilder.createFrom((MeteringConfig) this.secondary, size);
    ((CaptureConfigBuilder) builder.captureConfig).templateType = 1;
    DeferredSurface deferredSurface = new FixedSurface(surface);
    // primary holds the deferred surface only until this method returns, because the constructor
    // then overwrites it with the built config; addSurface below reads it back before that
    // happens.
    this.primary = deferredSurface;
    PendingResult termination = FutureUtil.nonCancellable(deferredSurface.terminationFuture);
    // Release the surface and its texture once the deferred surface terminates.
    ObjectWrapper releaseTask = new ObjectWrapper(9, surface, surfaceTexture, false);
    MainExecutor direct = CameraExecutors.direct();
    termination.addListener(new FutureListenerTask(termination, 0, releaseTask), direct);
    builder.addSurface((FixedSurface) this.primary, DynamicRangeSpec.DEFAULT, -1);
    SessionErrorListener previous = (SessionErrorListener) this.extraTwo;
    if (previous != null) {
      // The previous error listener is closed before being replaced, so only the newest one stays
      // active.
      previous.close();
    }

    SessionErrorListener errorListener = new SessionErrorListener(new ErrorCallback(2, this));
    this.extraTwo = errorListener;
    builder.errorListener = errorListener;
    return builder.build();
  }

  /**
   * Finds the queued media period that matches the player's current period and ad position. It
   * waits until the player has initialized and checks that it runs on the player's thread. An
   * empty queue falls back to the given key only if that key also matches; a non-empty queue with
   * no match returns null.
   */
  public static MediaPeriodKey selectBestMatch(PlayerFacade player, ImmutableSeq queue, MediaPeriodKey fallback, TimelinePeriod period) {
    MediaTimeline timeline = (MediaTimeline) player.getCurrentTimeline();
    player.initLatch.block();
    PlayerCore core = player.player;
    core.verifyThread();
    int periodIndex;
    // An empty playback timeline uses period index 0.
    if (core.playbackState.timeline.isEmpty()) {
      periodIndex = 0;
    } else {
      PlaybackState state = core.playbackState;
      periodIndex = state.timeline.indexOfPeriod(state.periodKey.periodUid);
    }

    Object periodUid;
    // An empty current timeline gives a null uid, which no key's uid can equal.
    if (timeline.isEmpty()) {
      periodUid = null;
    } else {
      periodUid = timeline.uidOfPeriod(periodIndex);
    }

    // Outside an ad, this fills the caller's reusable period object for the current index.
    if (!player.isPlayingAd() && !timeline.isEmpty()) {
      timeline.getPeriod(periodIndex, period, false);
      player.getCurrentPosition();
      int sdkInt = DeviceInfo.SDK_INT;
    }

    for (int i = 0; i < queue.size(); i++) {
      MediaPeriodKey candidate = (MediaPeriodKey) queue.get(i);
      if (matchesPosition(candidate, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup())) {
        return candidate;
      }
    }

    return (queue.isEmpty() && fallback != null && matchesPosition(fallback, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup())) ? fallback : null;
  }

  /**
   * Requires the same period uid. Outside an ad, the key must name no ad group, with both indices
   * at -1. During an ad, the key's group and its index within the group must equal the player's:
   * with the player in group 1 at index 0, key (1,0) matches and key (1,1) does not.
   */
  public static boolean matchesPosition(MediaPeriodKey periodKey, Object obj, boolean z, int i, int i2) {
    boolean z2 = true;
    if (!periodKey.periodUid.equals(obj)) {
      return false;
    }

    int adGroupIndex = periodKey.adGroupIndex;
    if (!z) {
      if (adGroupIndex != -1 || periodKey.nextAdGroupIndex != -1) {
        z2 = false;
      }

      return z2;
    }

    if (adGroupIndex != i) {
      return false;
    }

    if (periodKey.adIndexInAdGroup != i2) {
      z2 = false;
    }

    return z2;
  }

  /**
   * Turns the six slots into a JSON argument and wraps it in a call to the handler name held by
   * the flag. Handler h with objectId 5 and category c gives
   * h("h5adsEvent",{"objectId":5,"eventCategory":"c"});. putOpt skips null values, and put with a
   * null category removes that key.
   */
  public static String buildAdsEventScript(TaggedHolder2 holder) {
    String str = (String) FlagRegistry.instance.flags.get(AdFlags.H5_EVENT_HANDLER);
    JSONObject jSONObject = new JSONObject();
    try {
      Long objectId = (Long) holder.payload;
      jSONObject.putOpt("objectId", objectId);
      String eventCategory = (String) holder.primary;
      jSONObject.put("eventCategory", eventCategory);
      String event = (String) holder.secondary;
      jSONObject.putOpt("event", event);
      Integer errorCode = (Integer) holder.tertiary;
      jSONObject.putOpt("errorCode", errorCode);
      String rewardType = (String) holder.extra;
      jSONObject.putOpt("rewardType", rewardType);
      Integer rewardAmount = (Integer) holder.extraTwo;
      jSONObject.putOpt("rewardAmount", rewardAmount);
    }

    catch (JSONException e) {
      // Even on a JSON error, the object as filled so far is still emitted.
      AdLog.warn("Could not convert parameters to JSON.");
    }
    return str + "(\"h5adsEvent\"," + jSONObject.toString() + ");";
  }

  /**
   * Checks the app id and the ad unit id, and when either is missing posts a failure task to the
   * main executor and returns false. Otherwise it builds the request, the native component and an
   * optional trace, then starts the load on the background executor wrapped in a timed load kept
   * in extraTwo. It returns true before any result arrives.
   */
  public final boolean loadNativeAd(AdRequest adRequest, String str, AdLoadRequest loadRequest, AdLoadListener listener) {
    ServiceContainer container = ServiceContainer.DEFAULT;
    ParcelFieldCodec codec = container.logger;
    Context context = (Context) this.secondary;
    boolean needsAppId = ParcelFieldCodec.requiresAppId(context);
    AdsHost graph = (AdsHost) this.primary;
    if (needsAppId && adRequest.appIdExtras == null) {
      AdLog.error("Failed to load the ad because app ID is missing.");
      graph.mainExecutor().execute(new LoadFailureTask(this, 0));
      return false;
    }

    if (str == null) {
      AdLog.error("Ad unit ID should not be null for NativeAdLoader.");
      graph.mainExecutor().execute(new LoadFailureTask(this, 1));
      return false;
    }

    AdDebug.configure(context, adRequest.testMode);

    if ((Boolean) FlagRegistry.instance.flags.get(AdFlags.INSPECTOR_ENABLED) && adRequest.testMode) {
      ((InspectorManager) graph.inspector.get()).setEnabled(true);
    }

    NativeAdLoadRequest nativeRequest = (NativeAdLoadRequest) loadRequest;
    container.auth.getClass();
    // Both timing entries share this one timestamp.
    Long currentTimeMillis = System.currentTimeMillis();
    Bundle timings = BundleUtil.of(new Pair<>("api-call", currentTimeMillis), new Pair<>("dynamite-enter", currentTimeMillis));
    AdRequestInfoBuilder requestBuilder = (AdRequestInfoBuilder) this.payload;
    requestBuilder.request = adRequest;
    requestBuilder.extras = timings;
    requestBuilder.nativeAdOptions = (SettingsData) nativeRequest.options;
    AdRequestInfo2 info = requestBuilder.build();
    AdTrace trace = TraceFactory.create(context, TraceTypes.of(info), 8, adRequest);

    ClientConfig clientConfig = (ClientConfig) this.tertiary;
    AdConfig adConfig = (AdConfig) clientConfig.adConfig;
    AdRequestInfo3 nativeOptions = info.nativeOptions;
    // Native options from the request are written into the shared ad config that the listener set
    // uses.
    if(nativeOptions != null) {
      adConfig.setNativeOptions(nativeOptions);
    }

    AdsHost parent = graph.parent;
    RequestOptions options = new RequestOptions();
    options.context = context;
    options.session = info;
    RequestOptions optionsCopy = new RequestOptions(options);
    ListenerSetBuilder listenerBuilder = new ListenerSetBuilder();
    listenerBuilder.add(adConfig, graph.mainExecutor());
    ListenerSet listenerSet = new ListenerSet(listenerBuilder);
    AdLoaderModule loaderModule = (AdLoaderModule) clientConfig.loaderModule;
    IRecorderService snapshot = adConfig.snapshot();
    TaggedHolder3 module = new TaggedHolder3(loaderModule, 0, snapshot);
    ModuleHolder moduleHolder = new ModuleHolder(4, null);
    ResolutionStrategy strategy = new ResolutionStrategy(29);
    DataSourceHolder dataSource = new DataSourceHolder(5);
    NativeAdComponent component = new NativeAdComponent(parent, moduleHolder, module, strategy, listenerSet, optionsCopy, dataSource, null, null);
    AdRequestHolder requestHolder;
    // The tracer is used only when the tracing flag is on; otherwise requestHolder stays null and
    // the callback below gets null.
    if ((Boolean) ClientFlags.TRACING.getValue()) {
      requestHolder = (AdRequestHolder) component.tracer.get();
      requestHolder.setType(8);
      requestHolder.setOrigin(adRequest.requestOrigin);
      requestHolder.setSource(adRequest.requestSource);
    }

    else {
      requestHolder = null;
    }

    ((AdLoadCounter) graph.connectionPool.get()).record(1);

    AdExecutor background = AdExecutors.BACKGROUND;
    ExecutorGuard.check(background);
    ScheduledExecutorService scheduler = (ScheduledExecutorService) graph.scheduler.get();
    AdLoadTask loadTask = (AdLoadTask) component.loader.get();
    TrackedFuture future = loadTask.start(loadTask.newRequest());
    TimedLoad timedLoad = new TimedLoad(background, scheduler, future);
    this.extraTwo = timedLoad;
    DataSourceHolder listenerHolder = (DataSourceHolder) listener;

    FolderLookupCallback callback = new FolderLookupCallback(this, listenerHolder, requestHolder, trace, component, 21, false);
    Dispatcher2 dispatcher = new Dispatcher2(22, timedLoad, callback, false);

    // The load's outcome is dispatched on the background executor through the timed load, so a
    // timeout and a real result go through one path.
    future.addListener(new FutureCallbackRunner(future, 0, dispatcher), background);
    return true;
  }

  /**
   * Only kind 7 prints its settings, for example Settings{autostart=true,
   * localMaximumStorageSize=100, ...}; every other kind uses Object's default text.
   */
  @Override
  public final String toString() {
    if(this.kind != 7) {
      return super.toString();
    }

    return "Settings{autostart=" + (Boolean) this.payload + ", localMaximumStorageSize=" + (Long)this.primary + ", cloudMaximumStorageSize=" + (Long)this.secondary + ", recordingQuality=" + (Integer)this.tertiary + ", recordingFpsFraction=" + (Pair)this.extra + ", recordingDurationNs=" + (Long)this.extraTwo + "}";
  }

  /**
   * Wraps the operator as an async transform and goes through transform.
   */
  public final TaggedHolder2 withOperator(ResultOperator operator) {
    return transform(new OperatorAdapter(16, operator));
  }

  /**
   * Returns a new kind-17 holder with the same pipeline, tag, name, upstream result and list, but
   * with a future that applies the function to extra on the pipeline's executor. This holder is
   * not modified.
   */
  public final TaggedHolder2 transform(AsyncTransform function) {
    AdExecutor executor = ((TaskPipeline) this.extraTwo).executor;
    PendingResult future = FutureOps.transform((PendingResult)this.extra, function, executor);
    return new TaggedHolder2((TaskPipeline) this.extraTwo, this.payload, (String) this.primary, (PendingResult) this.secondary, (List) this.tertiary, future, 17);
  }

  /**
   * Like transform, but the new future times out on the pipeline's scheduler after the given
   * duration.
   */
  public final TaggedHolder2 withTimeout(long j, TimeUnit timeUnit) {
    ScheduledExecutorService scheduler = ((TaskPipeline) this.extraTwo).scheduler;
    PendingResult future = FutureOps.timeout((PendingResult)this.extra, j, timeUnit, scheduler);
    return new TaggedHolder2((TaskPipeline) this.extraTwo, this.payload, (String) this.primary, (PendingResult) this.secondary, (List) this.tertiary, future, 17);
  }

  /**
   * Gives a tint for a drawable resource id. A few ids map to fixed color lists or to computed
   * switch and button tints, and the rest are checked against the default kind's tables: primary
   * for the normal control color, extra for the default tint, extraTwo for checkable buttons. An
   * id that matches nothing gets null.
   */
  public final ColorStateList getTintList(Context context, int resId) {
    if(resId == R.drawable.abc_edit_text_material) {
      return ColorUtils.getColorStateList(context, R.color.abc_tint_edittext);
    }

    if(resId == 2131165298) {
      return ColorUtils.getColorStateList(context, R.color.abc_tint_switch_track);
    }

    if(resId == R.drawable.abc_switch_thumb_material) {
      int[][] iArr = new int[3][];
      int[] iArr2 = new int[3];
      ColorStateList thumbColors = ThemeColors.getThemeAttrColorStateList(context, R.attr.colorSwitchThumbNormal);

      // A stateful thumb color list lends its own disabled and default colors; otherwise both are
      // taken from the theme attribute, and the checked state always uses the activated color.
      if(thumbColors != null && thumbColors.isStateful()) {
        iArr[0] = ThemeColors.DISABLED_STATES;
        iArr2[0] = thumbColors.getColorForState(iArr[0], 0);
        iArr[1] = ThemeColors.CHECKED_STATES;
        iArr2[1] = ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated);
        iArr[2] = ThemeColors.DEFAULT_STATES;
        iArr2[2] = thumbColors.getDefaultColor();
      }

      else {
        iArr[0] = ThemeColors.DISABLED_STATES;
        iArr2[0] = ThemeColors.getDisabledThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
        iArr[1] = ThemeColors.CHECKED_STATES;
        iArr2[1] = ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated);
        iArr[2] = ThemeColors.DEFAULT_STATES;
        iArr2[2] = ThemeColors.getThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
      }
      return new ColorStateList(iArr, iArr2);
    }

    if(resId == R.drawable.abc_btn_default_mtrl_shape) {
      return createButtonTint(context, ThemeColors.getThemeAttrColor(context, R.attr.colorButtonNormal));
    }

    if(resId == R.drawable.abc_btn_borderless_material) {
      return createButtonTint(context, 0);
    }

    if(resId == R.drawable.abc_btn_colored_material) {
      return createButtonTint(context, ThemeColors.getThemeAttrColor(context, R.attr.colorAccent));
    }

    // These two ids get the spinner tint.
    if(resId != 2131165293 && resId != R.drawable.abc_spinner_textfield_background_material) {
      return contains2(resId, (int[])this.primary) ? ThemeColors.getThemeAttrColorStateList(context, R.attr.colorControlNormal) : (contains2(resId, (int[])this.extra) ? ColorUtils.getColorStateList(context, R.color.abc_tint_default) : (contains2(resId, (int[])this.extraTwo) ? ColorUtils.getColorStateList(context, R.color.abc_tint_btn_checkable) : (resId == R.drawable.abc_seekbar_thumb_material ? ColorUtils.getColorStateList(context, R.color.abc_tint_seek_thumb) : null)));
    }

    return ColorUtils.getColorStateList(context, R.color.abc_tint_spinner);
  }

  /**
   * Builds four states. Disabled uses the disabled button color, pressed and focused blend the
   * highlight over the base color, and default is the base itself, so a base of 0 leaves the
   * default state fully transparent.
   */
  public static ColorStateList createButtonTint(Context context, int i2) {
    int[] iArr = new int[4];
    int highlight = ThemeColors.getThemeAttrColor(context, R.attr.colorControlHighlight);
    iArr[0] = ThemeColors.getDisabledThemeAttrColor(context, R.attr.colorButtonNormal);
    iArr[1] = ColorBlend.composite(highlight, i2);
    iArr[2] = ColorBlend.composite(highlight, i2);
    iArr[3] = i2;
    return new ColorStateList(new int[][]{ThemeColors.DISABLED_STATES, ThemeColors.PRESSED_STATES, ThemeColors.FOCUSED_STATES, ThemeColors.DEFAULT_STATES}, iArr);
  }

  /**
   * Linear scan that returns false for an empty array.
   */
  public static boolean contains2(int value, int[] values) {
    int length = values.length;
    for(int i = 0; i < length; i++) {
      if(values[i] == value) {
        return true;
      }
    }
    return false;
  }

  /**
   * Copies the set under the lock, so callers can iterate the copy without holding it.
   */
  public final ArrayList snapshotPrimary() {
    Object obj = this.primary;
    synchronized (obj) {
      return new ArrayList<>((LinkedHashSet)this.secondary);
    }
  }

  public final ArrayList snapshotSecondary() {
    Object obj = this.primary;
    synchronized (obj) {
      return new ArrayList<>((LinkedHashSet)this.extra);
    }
  }

  /**
   * Holds the same lock across both copies, so the combined list reflects one moment. The nested
   * locking works because Java monitors are reentrant. The secondary entries come first.
   */
  public final ArrayList snapshotAll() {
    Object obj = this.primary;
    synchronized (obj) {
      ArrayList arrayList = new ArrayList();
      arrayList.addAll(this.snapshotPrimary());
      arrayList.addAll(this.snapshotSecondary());
      return arrayList;
    }
  }

  /**
   * Rebuilds the lookup in secondary from scratch. With an empty queue, it adds the keys in extra,
   * extraTwo and tertiary, skipping any key equal to one already added. Otherwise it adds every
   * queued key, plus tertiary when it is not queued. appendSelection reads the old lookup while
   * the new one is built, so keys missing from the new timeline keep their earlier timelines.
   */
  public final void updateSelection(MediaTimeline timeline) {
    LookupBuilder builder = new LookupBuilder(16, (byte)0);
    if (((ImmutableSeq)this.primary).isEmpty()) {
      appendSelection(builder, (MediaPeriodKey) this.extra, timeline);
      if (!EqualityUtil.areEqual((MediaPeriodKey) this.extraTwo, (MediaPeriodKey) this.extra)) {
        appendSelection(builder, (MediaPeriodKey)this.extraTwo, timeline);
      }
      if (!EqualityUtil.areEqual((MediaPeriodKey) this.tertiary, (MediaPeriodKey) this.extra) && !EqualityUtil.areEqual((MediaPeriodKey) this.tertiary, (MediaPeriodKey) this.extraTwo)) {
        appendSelection(builder, (MediaPeriodKey) this.tertiary, timeline);
      }
    }
    else {
      for (int i = 0; i < ((ImmutableSeq) this.primary).size(); i++) {
        appendSelection(builder, (MediaPeriodKey) ((ImmutableSeq) this.primary).get(i), timeline);
      }
      if (!((ImmutableSeq) this.primary).contains((MediaPeriodKey) this.tertiary)) {
        appendSelection(builder, (MediaPeriodKey) this.tertiary, timeline);
      }
    }
    this.secondary = builder.build();
  }

  /**
   * mutate keeps the filter from spreading to other drawables that share the same state; a null
   * mode falls back to the default mode.
   */
  public static void applyColorFilter(Drawable drawable, int i, PorterDuff.Mode mode) {
    drawable.mutate().setColorFilter(PorterDuffFilters.create(i, mode == null ? PorterDuffFilters.DEFAULT_MODE : mode));
  }

  /**
   * Accepts only 16, 24 or 32 bytes; anything else throws and leaves payload unchanged.
   */
  public void setAesKeySize(int i) throws InvalidAlgorithmParameterException {
    if (i != 16 && i != 24 && i != 32) {
      String s = String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
          Integer.valueOf(i));
      throw new InvalidAlgorithmParameterException(s);
    }
    this.payload = i;
  }

  /**
   * Any size below 16 bytes throws; there is no upper limit.
   */
  public void setHmacKeySize(int i) throws InvalidAlgorithmParameterException {
    if (i < 16) {
      String s = String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes",
          Integer.valueOf(i));
      throw new InvalidAlgorithmParameterException(s);
    }
    this.primary = i;
  }

  /**
   * Accepts 12 to 16 bytes, inclusive.
   */
  public void setIvSize(int i) throws GeneralSecurityException {
    if (i < 12 || i > 16) {
      String s = String.format("Invalid IV size in bytes %d; IV size must be between 12 and 16 bytes",
          Integer.valueOf(i));
      throw new GeneralSecurityException(s);
    }
    this.secondary = i;
  }

  /**
   * Only a lower limit is checked here; build checks the upper limit for the chosen hash.
   */
  public void setTagSize(int i) throws GeneralSecurityException {
    if (i < 10) {
      String s = String.format("Invalid tag size in bytes %d; must be at least 10 bytes", Integer.valueOf(i));
      throw new GeneralSecurityException(s);
    }
    this.tertiary = i;
  }

  /**
   * Reports the first missing required slot, in the order AES, HMAC, IV, tag, hash. It then caps
   * the tag at the hash's digest length: 20 for SHA1, 28 for SHA224, 32 for SHA256, 48 for SHA384
   * and 64 for SHA512. A 32-byte tag fails with SHA1 and passes with SHA256. The variant in
   * extraTwo is passed on unchecked.
   */
  public CtrHmacParameters build() throws GeneralSecurityException {
    if (this.payload == null) {
      throw new GeneralSecurityException("AES key size is not set");
    }
    if (this.primary == null) {
      throw new GeneralSecurityException("HMAC key size is not set");
    }
    if (this.secondary == null) {
      throw new GeneralSecurityException("iv size is not set");
    }
    Integer tagSize = (Integer) this.tertiary;
    if (tagSize == null) {
      throw new GeneralSecurityException("tag size is not set");
    }
    if (this.extra == null) {
      throw new GeneralSecurityException("hash type is not set");
    }
    int intValue = tagSize;
    HmacHashType hashType = (HmacHashType) this.extra;
    if (hashType == HmacHashType.SHA1) {
      if (intValue > 20) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
            tagSize));
      }
    } else if (hashType == HmacHashType.SHA224) {
      if (intValue > 28) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
            tagSize));
      }
    } else if (hashType == HmacHashType.SHA256) {
      if (intValue > 32) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
            tagSize));
      }
    } else if (hashType == HmacHashType.SHA384) {
      if (intValue > 48) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
            tagSize));
      }
    } else {
      if (hashType != HmacHashType.SHA512) {
        throw new GeneralSecurityException("unknown hash type; must be SHA1, SHA224, SHA256, SHA384 or SHA512");
      }
      if (intValue > 64) {
        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
            tagSize));
      }
    }
    return new CtrHmacParameters((Integer) this.payload, (Integer) this.primary, (Integer) this.secondary, (Integer) this.tertiary, (ParameterVariant) this.extraTwo, (HmacHashType) this.extra);
  }

  /**
   * Stores the application context once under the secondary lock, and later calls do nothing; a
   * null context is ignored. Flags decide whether to connect now, register a lifecycle task to
   * connect later, or do neither. connect takes the same lock again, which works because monitors
   * are reentrant.
   */
  public void initialize(Context context) {
    if (context == null) {
      return;
    }
    synchronized (this.secondary) {
      if (this.extra == null) {
        this.extra = context.getApplicationContext();
        FlagRegistry registry = FlagRegistry.instance;
        if ((Boolean) registry.flags.get(AdFlags.CONNECT_IMMEDIATELY)) {
          connect();
        } else {
          if ((Boolean) registry.flags.get(AdFlags.CONNECT_ON_FOREGROUND)) {
            CacheConnectTask connectTask = new CacheConnectTask(0, this);
            ServiceContainer.DEFAULT.lifecycle.register(connectTask);
          }
        }
        return;
      }
    }
  }

  /**
   * Does nothing until initialize has stored a context, or while a client exists. After
   * releaseResources clears tertiary, a later call builds a fresh client.
   */
  public void connect() {
    synchronized (this.secondary) {
      if (this.extra == null || this.tertiary != null) {
        return;
      }
      BaseServiceClient client = createInstance(new TypedWrapper(26, this), new CallbackBridge(1, this));
      this.tertiary = client;
      client.connect();
    }
  }

  /**
   * Sets only the kind, and every slot stays null until a setter or direct assignment fills it.
   */
  public TaggedHolder2(int kind, boolean ignored) {
    this.kind = kind;
  }

  /**
   * Takes extraTwo first; transform and withTimeout pass the pipeline there and the new future as
   * extra.
   */
  public TaggedHolder2(Object extraTwo, Object payload, Object primary, Object secondary, Object tertiary, Object extra, int kind) {
    this.kind = kind;
    this.extraTwo = extraTwo;
    this.payload = payload;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.extra = extra;
  }

  /**
   * Kind 6 builds messaging requests. It makes the messenger client from the app's context after
   * checking that the app is not deleted, and keeps the metadata, user-agent and heartbeat records
   * and the installations API for addRequestExtras.
   */
  public TaggedHolder2(FirebaseAppHandle app, PackageMetadata metadata, LogRecord2 userAgents, LogRecord2 heartbeats, InstallationsApi installations) {
    this.kind = 6;
    int version = MessengerClient.VERSION;
    app.checkNotDeleted();
    Context context = app.applicationContext;
    MessengerClient client = new MessengerClient(context);
    this.payload = app;
    this.primary = metadata;
    this.secondary = client;
    this.tertiary = userAgents;
    this.extra = heartbeats;
    this.extraTwo = installations;
  }

  /**
   * Kind 10 keeps the state source, request factory, handler, another holder and two camera
   * callbacks, each in its own slot.
   */
  public TaggedHolder2(Handler handler, CaptureRequestFactory requestFactory, TaggedHolder2 holder, CameraCallback firstCallback, CameraCallback secondCallback, CameraStateSource stateSource) {
    this.kind = 10;
    this.payload = stateSource;
    this.primary = requestFactory;
    this.secondary = handler;
    this.tertiary = holder;
    this.extra = firstCallback;
    this.extraTwo = secondCallback;
  }
}
