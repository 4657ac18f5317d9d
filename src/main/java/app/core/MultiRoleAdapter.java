/*
 * One class that plays many unrelated callback roles. kind picks the role and target holds the
 * object that role works on. Each interface method casts target to the type it needs, so only the
 * methods that match the constructed role may be called. The constructors set up specific roles: a
 * pointer-node set (15), a camera quirk lookup (21), a handler executor (9), a MIME-type table
 * read from a stream (14), app metadata (12) and a request sent over a binder (28). The roles
 * cover network and camera-service connections, RecyclerView animations, text-selection dragging,
 * pointer dispatch, menu panels, fragment and activity results, and swipe-dismiss.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class MultiRoleAdapter
    implements Listener2,
        TaskListener,
        Callback,
        ItemListener,
        ComposeState,
        BinderCallback,
        ValueListener,
        ViewPredicate,
        VideoSink,
        androidx.fragment.app.FragmentResultListener,
        androidx.activity.result.ActivityResultCallback,
        SystemListCallback,
        DownloadIconClickListener.CancelHandler {
  /**
   * Set once; only handleEvent and onFragmentResult branch on it, and every other method assumes
   * the matching role.
   */
  public final int kind;
  /**
   * Not final, because createNetworkMonitor clears it when callback registration throws.
   */
  public Object target;
  /** Kind 15 (root of the pointer-input nodes): the same insertion-ordered set as target. */
  public Object children;

  /**
   * Kind 15 gets an empty insertion-ordered set shared by target and children, kind 21 looks up
   * the extra-cropping quirk, and every other kind gets a TypedHolder built with 29.
   */
  public MultiRoleAdapter(int i) {
    this.kind = i;
    switch (i) {
      case 15:
        this.target = new LinkedHashSet();
        this.children = this.target;
        return;
      case 21:
        this.target =
            CameraQuirks.quirks.getQuirk(ExtraCroppingQuirk.class);
        return;
      default:
        this.target = new TypedHolder(29);
        return;
    }
  }

  public MultiRoleAdapter(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  /**
   * Leaves target null; createNetworkMonitor uses this with kind 0.
   */
  public MultiRoleAdapter(int i, boolean z) {
    this.kind = i;
  }

  /**
   * Kind 28 keeps only the request, which accept later writes into a binder transaction.
   */
  public MultiRoleAdapter(ApiClient apiClient, ParcelableRequest request) {
    this.kind = 28;
    this.target = request;
  }

  public MultiRoleAdapter(Handler handler) {
    this.kind = 9;
    this.target = new HandlerExecutor(handler, 0);
  }

  /**
   * Kind 14 builds a table that maps each file extension to its MIME entry. The stream is decoded
   * as ISO-8859-1 and read to its end while the object is being constructed.
   */
  public MultiRoleAdapter(InputStream inputStream) throws IOException {
    this.kind = 14;
    this.target = new Hashtable();
    readContinuationLines(new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1")));
  }

  /**
   * Kind 12 reads the application's manifest meta-data (flag 128 is PackageManager.GET_META_DATA).
   * A missing bundle becomes Bundle.EMPTY, so readSessionsEnabled never sees null. The rethrow
   * lets the checked lookup exception escape without a throws clause.
   */
  public MultiRoleAdapter(Context context) {
    try {
      this.kind = 12;
      KotlinChecks.checkNotNullParameter(context, "context");
      Bundle bundle =
          context
              .getPackageManager()
              .getApplicationInfo(context.getPackageName(), 128)
              .metaData;
      this.target = bundle == null ? Bundle.EMPTY : bundle;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Returns null for a null context. On API 24 or later, when a ConnectivityManager exists, it
   * registers a default-network callback tied to the adapter. If registration throws, target is
   * cleared under the class lock and the adapter is still returned.
   */
  public static MultiRoleAdapter createNetworkMonitor(Context context) {
    if (context == null) {
      return null;
    }
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService("connectivity");
    MultiRoleAdapter adapter = new MultiRoleAdapter(0, false);
    if (connectivityManager != null && Build.VERSION.SDK_INT >= 24) {
      try {
        connectivityManager.registerDefaultNetworkCallback(new NetworkStateCallback(2, adapter));
      } catch (RuntimeException e) {
        synchronized (MultiRoleAdapter.class) {
          adapter.target = null;
        }
      }
    }
    return adapter;
  }

  @Override
  public void onConnectionChanged(boolean bl) {
    CameraClient cameraClient = (CameraClient) target;
    cameraClient.serviceMessenger = null;
    cameraClient.connected = false;
    cameraClient.onDisconnected();
    if (bl) {
      return;
    }
    cameraClient.unregister();
    Intent intent = new Intent(cameraClient.context, DownloadService.class);
    cameraClient.connector.start(0, intent);
  }

  @Override
  public void resetState(long j) {
    SelectionDragObserver observer = (SelectionDragObserver) target;
    observer.dragMoved = false;
    observer.dragActive = false;
    observer.getSelectionHolder();
  }

  public void clearCurrent() {
    ((ValueWrapper) ((TypedHolder) target).target).setValue(null);
  }

  @Override
  public void accept(Object obj, Object obj2) {
    try {
      RemoteServiceClient client = (RemoteServiceClient) obj;
      ResultCallback2 resultCallback2 = (ResultCallback2) obj2;
      CallbackStub callbackStub = new CallbackStub(resultCallback2, 0);
      BinderBase serviceProxy = (BinderBase) client.getService();
      Parcel parcelObtain = Parcel.obtain();
      parcelObtain.writeInterfaceToken(serviceProxy.descriptor);
      int flag = ParcelSupport.flag;
      parcelObtain.writeStrongBinder(callbackStub);
      ParcelableRequest request = (ParcelableRequest) target;
      parcelObtain.writeInt(1);
      request.writeToParcel(parcelObtain, 0);
      Parcel parcelObtain2 = Parcel.obtain();
      try {
        serviceProxy.remote.transact(1, parcelObtain, parcelObtain2, 0);
        parcelObtain2.readException();
      } finally {
        parcelObtain.recycle();
        parcelObtain2.recycle();
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * The dispatch call comes before the OR, so every node gets the event even after one has
   * returned true. The result is true if any node did.
   */
  public boolean dispatchTouchDown(PointerInputEvent event, int i, int i2) {
    DialogUtils.checkEnumNotNull(i, "downPass");
    Iterator it = ((LinkedHashSet) target).iterator();
    boolean z = false;
    while (it.hasNext()) {
      if (((PointerNode) it.next()).dispatchEvent(event, i, i2) || z) {
        z = true;
      }
    }
    return z;
  }

  public void deliverResponse(
      NetworkRequest request, TabSession tabSession, WorkerRunnable workerRunnable) {
    // The delivered flag is set under the request's lock. The marker is added next, and only then
    // is the delivery handed to the handler executor.
    synchronized (request.lock) {
      request.responseDelivered = true;
    }
    request.addMarker("post-response");
    ((HandlerExecutor) target)
        .execute(new MultiRunnable(request, tabSession, workerRunnable, 4, false));
  }

  @Override
  public void cancelState() {
    SelectionDragObserver observer = (SelectionDragObserver) target;
    observer.dragMoved = false;
    observer.dragActive = false;
    observer.getSelectionHolder();
  }

  @Override
  public void stopClock(long j) {
    SelectionDragObserver observer = (SelectionDragObserver) target;
    TextSelectionManager textSelectionManager =
        (TextSelectionManager) observer.getSelectionHolder().value;
    if (textSelectionManager.selectionState != null) {
      textSelectionManager.endPosition = PackedFloats.ZERO;
    }
    observer.dragActive = true;
  }

  /**
   * The holder moves if its left or top changed; otherwise it is faded in as an addition. It is
   * kept out of recycling while it animates.
   */
  public void animateAppear(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, HolderInfo preInfo, HolderInfo postInfo) {
    RecyclerView recyclerView = (RecyclerView) target;
    recyclerView.getClass();
    holder.setIsRecyclable(false);
    DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
    boolean started;
    // Without pre-layout info, the holder is treated as newly added.
    if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
      started =
          animator.animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
    } else {
      // Resets the holder's animation, sets its alpha to 0 and queues the addition; always true.
      started = animator.animateAdd(holder);
    }
    // The pending animations are run on the next frame only when an animation was queued.
    if (started) {
      recyclerView.postOnAnimation(animator::runPendingAnimations);
    }
  }

  @Override
  public void onFrame(VideoFrame videoFrame) {
    ((Dispatcher) target).frameSink.push(videoFrame);
  }

  public void animateMove(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, HolderInfo preInfo, HolderInfo postInfo) {
    RecyclerView recyclerView = (RecyclerView) target;
    // Taking the holder out of the recycler's scrap and keeping its view as an animating child are
    // internal to the RecyclerView, which does both itself before it animates a disappearance.
    holder.setIsRecyclable(false);
    DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
    animator.getClass();
    int i = preInfo.left;
    int i2 = preInfo.top;
    View view = holder.itemView;
    // Without post-layout info, the view's current position is taken as the destination.
    int left = postInfo == null ? view.getLeft() : postInfo.left;
    int top = postInfo == null ? view.getTop() : postInfo.top;
    boolean started = true;
    // Removed holders, and holders that did not move, are queued as removals rather than moves.
    // A removed holder has no adapter position.
    if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION || (i == left && i2 == top)) {
      started = animator.animateRemove(holder);
    } else {
      // The view is laid out at its destination first; DefaultItemAnimator.animateMove then
      // offsets it back to the old spot and animates it. For example, moving from top 0 to top 100
      // sets translationY to -100 and animates it to 0.
      view.layout(left, top, view.getWidth() + left, top + view.getHeight());
      started = animator.animateMove(holder, i, i2, left, top);
    }
    if (started) {
      recyclerView.postOnAnimation(animator::runPendingAnimations);
    }
  }

  /**
   * Makes a single pass: an element for which the first function returns true is removed through
   * the iterator and then passed to the second; every other element goes to the third. Removing
   * through the iterator avoids ConcurrentModificationException.
   */
  public void removeMatching() {
    LinkedHashSet linkedHashSet = (LinkedHashSet) target;
    SwitchFunction switchFunction = SwitchFunction.ACTION_16;
    SwitchFunction switchFunction2 = SwitchFunction.ACTION_17;
    SwitchFunction switchFunction3 = SwitchFunction.ACTION_18;
    Iterator it = linkedHashSet.iterator();
    while (it.hasNext()) {
      Object next = it.next();
      if (((Boolean) switchFunction.invoke(next)).booleanValue()) {
        it.remove();
        switchFunction2.invoke(next);
      } else {
        switchFunction3.invoke(next);
      }
    }
  }

  /** Kind 15: drops the nodes that are no longer attached (same as {@link #removeMatching}). */
  public void removeDetachedNodes() {
    removeMatching();
  }

  /** Kind 15: forgets pointer j in every node (same as {@link #removeExpired}). */
  public void removePointerId(long j) {
    removeExpired(j);
  }

  /**
   * Runs three passes in order. First, pointer j is dropped from each node's id set. Next, nodes
   * flagged by the predicate are removed; the check happens after their ids are gone. Last,
   * removePointerId(j) is called on each node that remains.
   */
  public void removeExpired(long j) {
    LinkedHashSet linkedHashSet = (LinkedHashSet) target;
    Iterator it = linkedHashSet.iterator();
    while (it.hasNext()) {
      ((PointerNode) it.next()).pointerIds.remove(new PointerIds(j));
    }
    SwitchFunction switchFunction = SwitchFunction.ACTION_19;
    Iterator it2 = linkedHashSet.iterator();
    while (it2.hasNext()) {
      if (((Boolean) switchFunction.invoke(it2.next())).booleanValue()) {
        it2.remove();
      }
    }
    Iterator it3 = linkedHashSet.iterator();
    while (it3.hasNext()) {
      ((PointerNode) it3.next()).removePointerId(j);
    }
  }

  /**
   * Kind 15 (root of the hit paths): passes the changes of the event to every child for the pass
   * and stage; true when any child took part.
   */
  public boolean dispatchChanges(ApiInfo event, int pass, int stage) {
    // The changes and the relevant pointer ids are copied once from the event's selections and
    // shared by all children. Every child is called even after one returns true, and null is
    // passed as the parent.
    PointerChangeMap changes = new PointerChangeMap();
    changes.changes.putAll((java.util.Map) event.selections);
    LinkedHashSet relevantPointers = new LinkedHashSet(((java.util.Map) event.selections).keySet());
    boolean dispatched = false;
    Iterator it = ((LinkedHashSet) target).iterator();
    while (it.hasNext()) {
      if (((PointerNode) it.next()).dispatchChanges(changes, relevantPointers, pass, stage, null)) {
        dispatched = true;
      }
    }
    return dispatched;
  }

  /**
   * Passes the given changes to every child with node as the parent; the children's return values
   * are not combined.
   */
  public void forwardPointers(
      PointerChangeMap changes, LinkedHashSet linkedHashSet, int i, int i2, PointerNode node) {
    KotlinChecks.checkNotNullParameter(linkedHashSet, "relevantPointers");
    DialogUtils.checkEnumNotNull(i, "downPass");
    Iterator it = ((LinkedHashSet) target).iterator();
    while (it.hasNext()) {
      ((PointerNode) it.next()).dispatchChanges(changes, linkedHashSet, i, i2, node);
    }
  }

  @Override
  public void onResult(Event event) {
    PendingDriveRequest request = (PendingDriveRequest) target;
    if (event.successful) {
      DriveFileLister driveFileLister = request.lister;
      JSONObject jSONObject = request.body;
      DriveCallback callback = request.callback;
      Pattern pattern = DriveFileLister.INVALID_TOKEN_PATTERN;
      driveFileLister.sendRequest(
          request.requestMethod,
          request.requestUrl,
          jSONObject,
          request.requestOptions,
          request.requestExtras,
          callback,
          request.executor);
      return;
    }
    request.executor.execute(new DispatchRunnable2(request.callback, 7, event));
  }

  @Override
  public void handleVoid(Object obj) {
    Void ignored = (Void) obj;
  }

  @Override
  public void closeQuietly(Throwable th) {
    try {
      ((ClosableResource) target).close();
    } catch (Throwable th2) {
      throw rethrow(th2);
    }
  }

  /** An activity result arrives: handled as {@link #handleEvent}. */
  @Override
  public void onActivityResult(Object result) {
    handleEvent(result);
  }

  @Override
  public void handleEvent(Object obj) {
    int i = this.kind;
    Object obj2 = this.target;
    switch (i) {
      case 6:
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        HomeDeviceFragment homeDeviceFragment = (HomeDeviceFragment) obj2;
        // Clearing the flag records that the sub-activity has returned.
        homeDeviceFragment.subActivityOpen = false;
        // The application's unused-app restriction manager is checked again.
        ConstraintSolver constraintSolver =
            ((BaseApplication) homeDeviceFragment.requireContext().getApplicationContext()).restrictionManager;
        ReentrantLock reentrantLock = (ReentrantLock) constraintSolver.lock;
        // With tryLock, the recheck is skipped rather than waited for while another thread holds
        // the lock. When the lock is taken, the task is posted to run at the current uptime, that
        // is, right away.
        if (reentrantLock.tryLock()) {
          try {
            ((Handler) constraintSolver.workList)
                .postAtTime(
                    new SolverTask(constraintSolver, 1), null, SystemClock.uptimeMillis());
          } finally {
            reentrantLock.unlock();
          }
        }
        ((SetOfferCallback) homeDeviceFragment.permissionChecker.second).isOpen();
        String settingsAction = HomeDeviceFragment.GO_TO_SETTINGS_ACTION;
        homeDeviceFragment.markPermissionsAsked();
        break;
      default:
        // The fragment manager's own result callback for activities that its fragments started:
        // it takes the launches in order and hands the result to the fragment's
        // onActivityResult. The AndroidX FragmentManager registers and runs this callback itself
        // (its queue of launched fragments is internal), so a result that arrives here is dropped.
        break;
    }
  }

  @Override
  public boolean accepts(Item2 item2) {
    Window.Callback callback;
    if (item2 == item2.getRootMenu()) {
      ActivityDelegate delegate = (ActivityDelegate) target;
      if (delegate.hasActionBar
          && (callback = delegate.window.getCallback()) != null
          && !delegate.destroyed) {
        callback.onMenuOpened(108, item2);
      }
    }
    return true;
  }

  /**
   * Returns null when the key is absent; otherwise it returns the stored boolean.
   */
  public Boolean readSessionsEnabled() {
    Bundle bundle = (Bundle) target;
    if (bundle.containsKey("firebase_sessions_enabled")) {
      return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
    }
    return null;
  }

  /**
   * A line that ends in a backslash is joined to the next line, with the backslash removed, before
   * parsing. For example, "type=a/b \" followed by "exts=x" is parsed as "type=a/b exts=x". Text
   * still pending at end of input is parsed as well.
   */
  public void readContinuationLines(BufferedReader bufferedReader) throws IOException {
    String strConcat = null;
    while (true) {
      String line = bufferedReader.readLine();
      if (line == null) {
        if (strConcat != null) {
          parseMimeLine(strConcat);
          return;
        }
        return;
      }
      if (strConcat != null) {
        line = strConcat.concat(line);
      }
      int length = line.length() - 1;
      // An empty line clears any pending text and is passed on; parseMimeLine ignores it.
      if (line.length() <= 0 || line.charAt(length) != '\\') {
        strConcat = null;
      } else {
        strConcat = line.substring(0, length);
      }
      if (strConcat == null) {
        parseMimeLine(line);
      }
    }
  }

  /**
   * Blank lines and lines starting with '#' are skipped. A line with no '=' after its first
   * character uses the form "type ext1 ext2": the first token is the type and each later token is
   * an extension. Any other line is read as key=value pairs.
   */
  public void parseMimeLine(String str) {
    String value;
    String strTrim = str.trim();
    if (strTrim.length() == 0 || strTrim.charAt(0) == '#') {
      return;
    }
    Hashtable hashtable = (Hashtable) this.target;
    if (strTrim.indexOf(61) <= 0) {
      StringTokenizer stringTokenizer = new StringTokenizer(strTrim);
      if (stringTokenizer.countTokens() == 0) {
        return;
      }
      String strNextToken = stringTokenizer.nextToken();
      while (stringTokenizer.hasMoreTokens()) {
        String strNextToken2 = stringTokenizer.nextToken();
        // A later entry for the same extension replaces the earlier one in the table.
        MimeEntry entry = new MimeEntry(strNextToken, strNextToken2);
        hashtable.put(strNextToken2, entry);
        if (ActivationLog.isLoggable()) ActivationLog.log("Added: " + entry);
      }
      return;
    }
    Transfer transfer = new Transfer();
    transfer.tokens = new Vector();
    transfer.position = 0;
    transfer.text = strTrim;
    transfer.length = strTrim.length();
    String str2 = null;
    while (transfer.hasMoreTokens()) {
      String key = transfer.nextToken();
      if (transfer.hasMoreTokens()
          && transfer.nextToken().equals("=")
          && transfer.hasMoreTokens()) {
        value = transfer.nextToken();
      } else {
        value = null;
      }
      // A key without "= value" stops the rest of the line; entries already added are kept.
      if (value == null) {
        if (ActivationLog.isLoggable()) ActivationLog.log("Bad .mime.types entry: ".concat(strTrim));
        return;
      }
      if (key.equals("type")) {
        str2 = value;
      } else if (key.equals("exts")) {
        StringTokenizer stringTokenizer2 = new StringTokenizer(value, ",");
        while (stringTokenizer2.hasMoreTokens()) {
          String strNextToken3 = stringTokenizer2.nextToken();
          // Extensions take the most recent type on the line; before any type they get null.
          MimeEntry entry2 = new MimeEntry(str2, strNextToken3);
          hashtable.put(strNextToken3, entry2);
          if (ActivationLog.isLoggable()) ActivationLog.log("Added: " + entry2);
        }
      }
    }
  }

  /** Kind 20 (the viewer's main screen): cancels the download of a row of the downloads dialog. */
  @Override
  public void cancelDownload(CacheKey download) {
    RecordingRepository repository = ((arm) target).viewModel.worker;
    // Runs on the repository's executor and cancels every transfer whose file reference matches.
    // The loop runs over a copy, so changes to the transfer list during cancel don't affect the
    // iteration.
    repository.executor.execute(() -> {
      RtcManager manager = repository.find(download.timestampMillis);
      if (manager != null) {
        for (DownloadState state : new java.util.ArrayList<>(manager.transfers)) {
          if (java.util.Objects.equals(state.fileRef, download.payload.fileRef)) {
            state.cancel();
          }
        }
      }
    });
  }

  @Override
  public void onItemUpdated(Item2 item2, boolean z) {
    Item2 rootMenu = item2.getRootMenu();
    boolean isSubMenu = rootMenu != item2;
    if (isSubMenu) {
      item2 = rootMenu;
    }
    ActivityDelegate delegate = (ActivityDelegate) target;
    PanelState[] panels = delegate.panels;
    int length = panels != null ? panels.length : 0;
    PanelState panel = null;
    int i2 = 0;
    while (true) {
      if (i2 < length) {
        PanelState candidate = panels[i2];
        if (candidate != null && candidate.menu == item2) {
          panel = candidate;
          break;
        }
        i2++;
      } else {
        break;
      }
    }
    if (panel != null) {
      if (isSubMenu) {
        delegate.notifyPanelClosed(panel.featureId, panel, rootMenu);
        delegate.closePanel(panel, true);
      } else {
        delegate.closePanel(panel, z);
      }
    }
  }

  @Override
  public boolean test(View view) {
    SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) target;
    if (!swipeDismissBehavior.canSwipeDismissView(view)) {
      return false;
    }
    boolean z =
        view.getLayoutDirection() == 1;
    // The behavior keeps its swipe direction to itself; its default is any direction.
    int i = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
    androidx.core.view.ViewCompat.offsetLeftAndRight(
        view,
        (i == 0 && z) || (i == 1 && !z) ? -view.getWidth() : view.getWidth());
    view.setAlpha(0.0f);
    return true;
  }

  /**
   * Casting to the generic T lets a checked throwable leave without a throws clause; the return
   * type lets callers write "throw rethrow(th)".
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }

  @Override
  public long tickClock(long j) {
    SelectionDragObserver observer = (SelectionDragObserver) this.target;
    TextSelectionManager textSelectionManager =
        (TextSelectionManager) observer.getSelectionHolder().value;
    if (textSelectionManager.selectionState == null) {
      j = PackedFloats.ZERO;
    } else {
      long endPosition =
          textSelectionManager.endPosition =
              PackedFloats.plus(textSelectionManager.endPosition, j);
      long startPosition = textSelectionManager.startPosition;
      Selection selection =
          TextSelectionManager.deselectAll(
              textSelectionManager,
              startPosition,
              PackedFloats.plus(startPosition, endPosition),
              true,
              textSelectionManager.selectionState,
              false,
              16);
      if (!KotlinChecks.areEqual(selection, textSelectionManager.selectionState)) {
        textSelectionManager.textToolbar.invoke(selection);
      }
    }
    return j;
  }

  @Override
  public void onFragmentResult(String str, Bundle bundle) {
    int i = this.kind;
    Object obj = this.target;
    switch (i) {
      case 19:
        // Kind 19 replaces the main fragment with an info fragment that gets this system id as its
        // "systemId" argument. Every other kind treats target as the screensaver activity.
        RemoteDeviceFragment remoteDeviceFragment = (RemoteDeviceFragment) obj;
        long j = remoteDeviceFragment.systemId;
        RemoteDeviceInfoFragment remoteDeviceInfoFragment = new RemoteDeviceInfoFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putLong("systemId", j);
        remoteDeviceInfoFragment.setArguments(bundle2);
        remoteDeviceFragment.replaceMainFragment(remoteDeviceInfoFragment, false);
        break;
      default:
        ScreensaverActivity screensaverActivity = (ScreensaverActivity) obj;
        androidx.fragment.app.FragmentManager fragmentManager = screensaverActivity.fragmentManager();
        // With an empty back stack the activity finishes; otherwise the top entry is popped.
        if (fragmentManager.getBackStackEntryCount() > 0) {
          fragmentManager.popBackStack();
        } else {
          screensaverActivity.finish();
        }
        break;
    }
  }

  @Override
  public void onBinderReceived(IBinder iBinder) {
    Messenger messenger = new Messenger(iBinder);
    CameraClient cameraClient = (CameraClient) this.target;
    cameraClient.serviceMessenger = messenger;
    cameraClient.connected = true;
    Bundle bundle = new Bundle();
    bundle.putString("action", "CAMG|REGISTER_CLIENT|REQ");
    cameraClient.sendBundle(bundle);
    cameraClient.onConnected();
  }
}
