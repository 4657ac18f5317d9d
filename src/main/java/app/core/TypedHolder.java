/*
 * Attaches many unrelated callback interfaces to one object: the final int type picks a branch in
 * the switch-based methods, and the public target field holds the object that each callback casts
 * and acts on. A holder therefore works only for the callbacks that match the target it was built
 * with. One group of methods reads message extras from a Bundle target, where a key starting with
 * 'gcm.n.' falls back to the 'gcm.notification.' form, and parses integers, booleans, JSON arrays
 * and localized resource strings. Other methods report signal-collection webview outcomes with
 * bounded retries, route permission and fragment results, forward camera, binder and RTC events,
 * log camera usage, format a Hashtable as a quoted parameter list and run a bit-mixing round over
 * HashState fields.
 */
package app.core;

import android.content.Intent;
import android.content.res.Resources;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;

import enstone.camg.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.webrtc.VideoFrame;

public class TypedHolder implements StateListener, MenuCallback, ProfileResultListener, MessageSink, androidx.fragment.app.FragmentResultListener, BinderCallback, ChangeListener, PanelListener, ErrorListener, SignalCallback, JsonSerializable, ActivityResultHandler, androidx.activity.result.ActivityResultCallback, com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener {
    /**
     * Fixed at construction. The constructors, onPermissionResult, onFragmentResult,
     * onResultReceived and toString switch on it, and any value without its own case falls to the
     * default branch.
     */
    public final int type;
    /**
     * Untyped on purpose: each method casts it to the class it expects, such as Bundle,
     * AdRequestBuilder, RecyclerView, RtcManager or HashState. Calling a method on a holder whose
     * target has another class throws ClassCastException. The (int) constructor leaves it null for
     * type 13, so it must be assigned before use.
     */
    public Object target;

    /**
     * Returns a copy of the Bundle target that keeps only keys starting with 'google.c.a.' and the
     * exact key 'from'. The target itself is left unchanged.
     */
    public Bundle stripNonGoogleExtras() {
        // The loop walks the original's key set and removes keys only from this copy, so the set
        // being iterated is never modified.
        Bundle bundle = new Bundle((Bundle) this.target);
        Iterator it = ((Bundle) this.target).keySet().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // For example, 'google.c.a.c_id' and 'from' are kept, while 'gcm.n.title' or 'fromx'
            // are removed.
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    /**
     * True when the extra 'gcm.n.e' or its long form 'gcm.notification.e' holds exactly the string
     * "1". A missing key yields null, which does not equal "1".
     */
    public static boolean isNotificationEnabled(Bundle enabled) {
        return "1".equals(enabled.getString("gcm.n.e"))
                || "1".equals(enabled.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Receives a key whose value failed to parse. Only keys with the six-character 'gcm.n.' prefix
     * reach the substring step, which would give 'title' for 'gcm.n.title'.
     */
    public static void trimGcmKey(String trimmedKey) {
        if (trimmedKey.startsWith("gcm.n.")) {
            trimmedKey.substring(6);
        }
    }

    /**
     * Needs an AdRequestBuilder target, which the (int) constructor's default branch creates. The
     * bundle is stored under the adapter's class name, so a later call replaces the earlier
     * bundle.
     */
    public void putAdMobExtras(Bundle adMobExtras) {
        AdRequestBuilder builder = (AdRequestBuilder) this.target;
        Class<AdMobAdapter> cls = AdMobAdapter.class;
        String name = cls.getName();
        builder.extras.putBundle(name, adMobExtras);
        // When '_emulatorLiveAds' is true, the test device id added by the default constructor
        // branch is taken out again. A missing key reads as false and keeps it.
        if (cls.equals(AdMobAdapter.class) && adMobExtras.getBoolean("_emulatorLiveAds")) {
            builder.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * Type 14 message holder. Copying the bundle means later changes to the caller's bundle do not
     * reach getRawValue.
     */
    public TypedHolder(Bundle bundle) {
        this.type = 14;
        this.target = new Bundle(bundle);
    }

    /**
     * General form: the caller supplies both the type and a target of the class that the type's
     * callbacks will cast to.
     */
    public TypedHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 23 with a fresh AtomicInteger counter starting at 0. The seed argument is only used to
     * pick this overload and is not read.
     */
    public TypedHolder(StateSeed seed) {
        this.type = 23;
        this.target = new AtomicInteger(0);
    }

    /**
     * Builds the target from the type alone. Types without a case here, and not only 0, get an
     * AdRequestBuilder through the default branch.
     */
    public TypedHolder(int type) {
        this.type = type;
        switch (type) {
            default: {
                AdRequestBuilder adRequest = new AdRequestBuilder();
                this.target = adRequest;
                // This test device id is the one putAdMobExtras removes again when live ads are
                // requested on an emulator.
                adRequest.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                break;
            }
            case 29:
                this.target = new ValueWrapper();
                break;
            // Leaves target null. toString's type 13 branch later casts it to Hashtable, so a
            // Hashtable must be assigned first.
            case 13:
                break;
            case 8:
                this.target = new Object();
                break;
            case 12:
                // Initial capacity 0, load factor 0.75, and accessOrder true, so iteration runs
                // from the least recently accessed entry to the most recent; a get moves an entry
                // to the end.
                this.target = new LinkedHashMap<Object, Object>(0, 0.75F, true);
                break;
            // The two shared defaults are checked for null before the config becomes the target.
            case 4: {
                ProviderConfig config = new ProviderConfig();
                config.mode = ProviderModes.DEFAULT;
                NullChecks.checkNotNull(SharedDefaults.PRIMARY);
                NullChecks.checkNotNull(SharedDefaults.SECONDARY);
                this.target = config;
                break;
            }
        }
    }

    /**
     * Needs a ProfileInstallReceiver target. Every code, including 6 to 8 whose payload is cast to
     * Throwable, ends as the receiver's result code; for those three, a payload that is not a
     * Throwable throws before the code is set.
     */
    @Override
    public void onEvent(int resultCode, Serializable payload) {
        switch (resultCode) {
            case 6:
            case 7:
            case 8:
                Throwable t = (Throwable) payload;

                break;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    /**
     * Success path of the signal-collection webview setup. When the retry flag is off, nothing is
     * reported and initialized stays false.
     */
    @Override
    public void onWebViewReady(Object value) {
        WebViewResult result = (WebViewResult) value;
        AdLog.debug("Initialized webview successfully for SDKCore.");
        ConfigFlag key = ConfigKeys.WEBVIEW_RETRY_ENABLED;
        FlagRegistry registry = FlagRegistry.INSTANCE;
        // The flag is read from the registry map and unboxed, so the map must hold a Boolean for
        // this key.
        if (((Boolean) registry.values.get(key)).booleanValue()) {
            SignalGenerator generator = ((SignalGenerator) this.target);
            // Reports an 'sgs' event on the generator's reporter, carrying the current retry count
            // so the number of retries needed before success is recorded.
            SignalEvents.report(generator.eventReporter, "sgs",
                    new Pair<>("se", "query_g"),
                    new Pair<>("ad_format", "BANNER"),
                    new Pair<>("rtype", Integer.toString(6)),
                    new Pair<>("scar", "true"),
                    new Pair<>("sgi_rn", Integer.toString(generator.retryCount.get())));
            // Set only after the report; onSignalError checks it so a late error after success
            // does not start another retry.
            generator.initialized.set(true);
        }
    }

    /**
     * Failure path: the error is always reported to the core error reporter and as an 'sgf' event
     * whose reason is the throwable's message. A retry follows only under the condition below.
     */
    @Override
    public void onSignalError(Throwable th) {
        AdsCore.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        SignalGenerator generator = ((SignalGenerator) this.target);
        SignalEvents.report(generator.eventReporter, "sgf",
                new Pair<>("sgf_reason", th.getMessage()),
                new Pair<>("se", "query_g"),
                new Pair<>("ad_format", "BANNER"),
                new Pair<>("rtype", Integer.toString(6)),
                new Pair<>("scar", "true"),
                new Pair<>("sgi_rn", Integer.toString(generator.retryCount.get())));
        AdLog.trace();
        ConfigFlag key = ConfigKeys.WEBVIEW_RETRY_ENABLED;
        FlagRegistry registry = FlagRegistry.INSTANCE;
        // Short-circuit order matters: the counter is incremented only when the flag is on and
        // initialization has not succeeded. With a maximum of 3, errors seen at counts 0, 1 and 2
        // each retry, while the fourth error reads 3, fails the test and leaves the counter at 4.
        if (((Boolean) registry.values.get(key)).booleanValue() && !generator.initialized.get() &&
                generator.retryCount.getAndIncrement() < ((Integer) registry.values.get(ConfigKeys.WEBVIEW_MAX_RETRIES)).intValue()) {
            generator.retryInitialization();
        }
    }

    @Override
    public boolean onMenuItemSelected(Item2 menu, MenuItem menuItem) {
        return false;
    }

    /**
     * Needs a MenuModeCallback target. If the toolbar overflow is already showing, the panel is
     * reported closed; otherwise it is reported opened only when the window callback agrees to
     * prepare it.
     */
    @Override
    public void onPanelOpened(Item2 menu) {
        MenuModeCallback callback = (MenuModeCallback) this.target;
        boolean showing = callback.actionBar.toolbar.isOverflowMenuShowing();
        PanelWindowCallback windowCallback = callback.windowCallback;
        if (showing) {
            windowCallback.onPanelClosed(108, menu);
        } else if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu);
        }
    }

    @Override
    public void onLevelChanged(int index, float level) {
    }

    @Override
    public void onCountChanged(int i) {
    }

    @Override
    public void onIndexChanged(int i) {
    }

    /**
     * Needs a RecyclerView target. An existing child is first reported detached and its animation
     * cleared, both while it is still attached, and then it is removed by position.
     */
    public void removeRecyclerChild(int pos) {
        ViewGroup view = (RecyclerView) this.target;
        View v = view.getChildAt(pos);
        if (v != null) {
            ((RecyclerView) view).onChildDetachedFromWindow(v);
            v.clearAnimation();
        }
        view.removeViewAt(pos);
    }

    /**
     * Which branch runs depends on type. Types 11 and 9 have their own cases, and every other type
     * uses the default branch with an apr target.
     */
    @Override
    public void onPermissionResult(Object value) {
        switch (this.type) {
            default: {
                // Keys are permission names, and values tell whether each was granted.
                Map<String, Boolean> results = (Map<String, Boolean>) value;
                apr activity = (apr) this.target;
                Iterator<Map.Entry<String, Boolean>> iterator = results.entrySet().iterator();
                boolean hasPermission;
                // hasPermission becomes true only when the iterator runs out. The inner break
                // leaves it false on the first permanently denied permission, and an empty map
                // counts as all granted.
                while (true) {
                    hasPermission = false;
                    if (iterator.hasNext()) {
                        Map.Entry<String, Boolean> entry = iterator.next();
                        String permission = entry.getKey();
                        // Denied permanently: the user has to grant it from the app settings
                        if (entry.getValue() == Boolean.FALSE && Build.VERSION.SDK_INT >= 23 && !activity.shouldShowRequestPermissionRationale(permission))
                            break;
                        continue;
                    }
                    hasPermission = true;
                    break;
                }
                // With a permission that can no longer be requested, the app's details settings
                // screen is opened so the user can grant it there.
                if (!hasPermission) {
                    String packageName = activity.getPackageName();
                    if (packageName != null) {
                        // Builds a 'package:' URI from the activity's own package name; NEW_TASK
                        // lets the settings screen start in its own task.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + packageName));
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            // Any failure to start the settings screen is swallowed, so the
                            // activity still finishes below.
                            activity.startActivity(intent);
                        } catch (Exception exception) {
                        }
                    }
                }
                // The activity finishes in every default-branch case, whether or not the settings
                // screen was opened.
                activity.finish();
                break;
            }
            case 11: {
                // Checks only the values. Any false, even one among several true results, skips
                // the reload.
                Map results = (Map) value;
                // An empty map also counts as all granted.
                // All granted: the first page of recordings is loaded from scratch.
                if (!results.containsValue(Boolean.valueOf(false)))
                    ((LocalRecordingsFragment) this.target).loadRecordings(1, true);
                break;
            }
            case 9: {
                // The fragment manager's own result callback for activities that its fragments
                // started: the oldest launch is taken and the result goes to that fragment's
                // onActivityResult. The AndroidX FragmentManager registers and runs this callback
                // itself (its queue of launched fragments is internal), so nothing is done here.
                break;
            }
        }
    }

    /**
     * Reads the raw string through getRawValue. For example, "42" gives 42, while "4x" or a
     * missing or empty value gives null instead of throwing.
     */
    public Integer getInteger(String key) {
        String str = getRawValue(key);
        if (!TextUtils.isEmpty(str))
            try {
                return Integer.parseInt(str);
            } catch (NumberFormatException e) {
                trimGcmKey(key);
                return null;
            }
        return null;
    }

    /**
     * True for "1" or any case of "true", such as "TRUE". A missing key gives null, and
     * parseBoolean(null) is false.
     */
    public boolean getBoolean(String key) {
        String str = getRawValue(key);
        return ("1".equals(str) || Boolean.parseBoolean(str));
    }

    /**
     * Parses the raw value as a JSON array. A missing, empty or malformed value gives null.
     */
    public JSONArray getJsonArray(String key) {
        String str = getRawValue(key);
        if (!TextUtils.isEmpty(str))
            try {
                return new JSONArray(str);
            } catch (JSONException j) {
                trimGcmKey(key);
                return null;
            }
        return null;
    }

    /**
     * Resolves display text for key. A literal value wins; otherwise key plus '_loc_key' names a
     * string resource, and key plus '_loc_args' gives its format arguments. All lookups go through
     * getRawValue, so the long-form key fallback also applies to the suffixed keys.
     */
    public String getLocalizedMessage(Resources resources, String packageName, String key) {
        String text = getRawValue(key);
        if (!TextUtils.isEmpty(text))
            return text;
        // Example: for 'gcm.n.body' with no direct value, 'gcm.n.body_loc_key' or else
        // 'gcm.notification.body_loc_key' supplies the resource name.
        String locKey = getRawValue(key.concat("_loc_key"));
        if (TextUtils.isEmpty(locKey))
            return null;
        // getIdentifier returns 0 when no string resource with that name exists in packageName,
        // and that case gives null.
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        if (identifier == 0) {
            trimGcmKey(key.concat("_loc_key"));
            return null;
        }
        // A missing or malformed args array leaves args null, so the resource is returned
        // unformatted.
        JSONArray argsArray = getJsonArray(key.concat("_loc_args"));
        String[] args = null;
        if (argsArray != null) {
            int length = argsArray.length();
            args = new String[length];
            // optString turns each element into a string. With args ["3"] and a resource "%1$s
            // new", the result is "3 new".
            for (int index = 0; index < length; index++)
                args[index] = argsArray.optString(index);
        }
        if (args == null)
            return resources.getString(identifier);
        // A resource that expects more arguments than were supplied throws
        // MissingFormatArgumentException, and the result is null.
        try {
            return resources.getString(identifier, (Object[]) args);
        } catch (MissingFormatArgumentException missingFormatArgumentException) {
            trimGcmKey(key);
            Arrays.toString(args);
            return null;
        }
    }

    /**
     * Type 5 toggles the enabled state on an adm target. Every other type opens a
     * RemoteDeviceFragment on an arm target.
     */
    @Override
    public void onFragmentResult(String key, Bundle bundle2) {
        switch (type) {
            default: {
                // A missing 'systemId' reads as 0 and a missing 'displayName' as null; both are
                // passed on as they are.
                long systemId = bundle2.getLong("systemId");
                String displayName = bundle2.getString("displayName");
                arm activity = (arm) target;
                AccountInfo accountInfo = activity.credentials;
                // A new fragment is built for every result and given the activity's current
                // credentials along with the picked system.
                BaseFragment fragment = new RemoteDeviceFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("credentials", accountInfo);
                bundle.putLong("systemId", systemId);
                bundle.putString("displayName", displayName);
                fragment.setArguments(bundle);
                activity.showFragment(fragment);
                break;
            }

            case 5: {
                // A missing 'en' key reads as false, which disables.
                boolean enabled = bundle2.getBoolean("en");
                ((adm) this.target).setEnabledState(enabled);
                break;
            }
        }
    }

    @Override
    public void onConnectionChanged(boolean connected) {
    }

    public void onDisconnected() {
        ((BinderConnection) this.target).onDisconnected();
    }

    public void onIntEvent(int event) {
        ((BinderConnection) this.target).onIntEvent(event);
    }

    @Override
    public void onBinderReceived(IBinder iBinder) {
    }

    /**
     * Needs an RtcManager target. States 3 and 2 get extra handling before the new state is always
     * dispatched to the callback holder.
     */
    @Override
    public void onStateChanged(int newState, Integer width, Integer height) {
        RtcManager wrapper = (RtcManager) this.target;
        long createdAt = wrapper.createdAt;
        if (width != null)
            String.format(Locale.ENGLISH, "%x", width);
        if (height != null)
            String.format(Locale.ENGLISH, "%x", height);
        // Entering state 3 starts screen capture.
        if (newState == 3)
            wrapper.startScreenCapture();
        if (newState == 2) {
            // Entering state 2 drops pending handler work posted with the lock token and caches
            // the reported size, which may be null.
            wrapper.handler.removeCallbacksAndMessages(wrapper.lock);
            wrapper.cachedWidth = width;
            wrapper.cachedHeight = height;
        }
        // Dispatch runs for every state, so listeners see 2 and 3 only after the work above.
        wrapper.callbackHolder.dispatchState(newState);
    }

    /**
     * Forwards each frame unchanged to the RtcManager target's callback holder.
     */
    public void onVideoFrame(VideoFrame videoFrame) {
        ((RtcManager) this.target).callbackHolder.dispatchFrame(videoFrame);
    }

    public void onResume() {
        ((RtcManager) this.target).callbackHolder.dispatchResume();
    }

    public void onEvent() {
        ((TransitionInfo) this.target).notifyListeners();
    }

    /**
     * Type 10 takes the result and does nothing. Every other type starts the session of the
     * controller that owns the DataSourceHolder target.
     */
    public void onResultReceived(Object result) {
        switch (this.type) {
            case 10: {
                Void ignored = (Void) result;
                return;
            }
        }
        Void ignored = (Void) result;
        ((SessionController) ((DataSourceHolder) this.target).owner).session.start();
    }

    /**
     * Any error closes the ResourceHandle target; the throwable itself is not examined.
     */
    public void onError(Throwable th) {
        ((ResourceHandle) this.target).close();
    }

    /**
     * Looks up a string extra in the Bundle target. A key starting with 'gcm.n.' that is absent
     * falls back to the 'gcm.notification.' form when that form exists.
     */
    public String getRawValue(String str) {
        Bundle bundle = (Bundle) this.target;
        String str1 = str;
        // A key that is present is used as given, so the short form wins when both forms exist.
        if (!bundle.containsKey(str)) {
            str1 = str;
            if (str.startsWith("gcm.n.")) {
                str1 = str.startsWith("gcm.n.") ? str.replace("gcm.n.",
                        "gcm.notification.") : str;
                // If the long form is absent too, the original key is used and getString returns
                // null.
                if (!bundle.containsKey(str1))
                    str1 = str;
            }
        }
        // Example: with only 'gcm.notification.title' stored, 'gcm.n.title' returns that value,
        // while a non-string value under the key reads as null.
        return bundle.getString(str1);
    }

    // Formats the table as a parameter list, quoting values that are not plain tokens.
    @Override
    public String toString() {
        // Only type 13 has its own format; every other type uses Object's default text.
        switch (type) {
            case 13: {
                StringBuffer buffer = new StringBuffer();
                Hashtable hashtable = (Hashtable) target;
                // Reserves about 16 characters per entry as a first guess; the buffer still grows
                // if values are longer.
                buffer.ensureCapacity(hashtable.size() * 16);
                Enumeration keys = hashtable.keys();
                while (keys.hasMoreElements()) {
                    String key = (String) keys.nextElement();
                    // Each entry starts with '; ', so a non-empty result begins with '; ' and an
                    // empty table gives "". Order follows the Hashtable's enumeration, which is
                    // unspecified.
                    buffer.append("; ");
                    buffer.append(key);
                    buffer.append('=');
                    String value = (String) hashtable.get(key);
                    int len = value.length();
                    boolean needsQuoting = false;
                    // Stops at the first character that is not a token character. An empty value
                    // has none, so it is written bare, as in 'key='.
                    for (int i = 0; i < len; i++) {
                        if (!isTokenChar(value.charAt(i))) {
                            needsQuoting = true;
                            break;
                        }
                    }
                    // Example: the value a b contains a space, so it is written as "a b" inside
                    // double quotes, with key=utf-8 left bare.
                    if (needsQuoting) {
                        StringBuffer tmp = new StringBuffer();
                        tmp.ensureCapacity((int) (len * 1.5d));
                        tmp.append('"');
                        for (int i = 0; i < len; i++) {
                            char character = value.charAt(i);
                            // Backslash and double quote are escaped with a backslash, so x"y is
                            // written as "x\"y".
                            if (character == '\\' || character == '\"')
                                tmp.append('\\');
                            tmp.append(character);
                        }
                        tmp.append('"');
                        value = tmp.toString();
                    }
                    buffer.append(value);
                }
                return buffer.toString();
            }
        }
        return super.toString();
    }

    /**
     * Token characters are printable ASCII from '!' to '~' other than the listed separators.
     * Space, control characters and anything outside ASCII are never token characters.
     */
    public static boolean isTokenChar(char token) {
        if ((token > ' ') && (token < '\u007f')) {
            if ("()<>@,;:/[]?=\\\"".indexOf(token) < 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first index at or after index that is not whitespace, or the string length.
     * Example: for "  a" from 0 it returns 2; an index past the end is returned unchanged.
     */
    public static int skipWhitespace(int index, String attrList) {
        int len = attrList.length();
        while ((index < len) && Character.isWhitespace(attrList.charAt(index))) {
            index++;
        }
        return index;
    }

    /**
     * On API 33 and up, wraps the camera's reported dynamic range profiles in a type 7 holder.
     * Older APIs, or a camera that reports none, get the shared default.
     */
    public static TypedHolder fromCameraCharacteristics(CameraCharacteristicsCache cameraCharacteristicsCache) {
        TypedHolder typedHolder = null;
        if (Build.VERSION.SDK_INT >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) cameraCharacteristicsCache.getCharacteristic(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                // Re-asserts the API level required by the wrapped profiles class.
                StateChecks.checkState("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", Build.VERSION.SDK_INT >= 33);
                typedHolder = new TypedHolder(7, new DynamicRangeProfilesHolder(dynamicRangeProfiles));
            }

        }
        return typedHolder == null ? DynamicRangeDefaults.DEFAULT : typedHolder;
    }

    // Unrolled bit-mixing round over the shared state words.
    public void permuteState(byte[] seed, byte[] nonce) {
        // Reads and writes only HashState fields; the seed and nonce arrays are not read. Only &,
        // | , ^ and ~ are used, so no overflow occurs, and each call advances the state, so two
        // calls in a row give different states. Several fields are written partway through and
        // read again later in the same call, so the order of statements decides the result.
        HashState wrapper = (HashState) this.target;
        int i = wrapper.regW;
        // regE is overwritten here, and i1 then carries the new value into later steps such as i86
        // and i285.
        int i1 = wrapper.regg2 ^ i ^ wrapper.regE;
        wrapper.regE = i1;
        int i2 = wrapper.regU;
        int i3 = i1 & i2;
        int i4 = ~i2;
        int i5 = wrapper.regS0;
        int l1 = wrapper.regl1;
        int i6 = i5 & l1;
        int i7 = wrapper.regE1;
        int i8 = (i6 & i7 ^ wrapper.regY0) & ~wrapper.regj ^ wrapper.regm1;
        int l0 = wrapper.regl0;
        int i9 = i ^ (i8 | l0) ^ wrapper.regA;
        wrapper.regA = i9;
        int e = wrapper.rege;
        int i10 = i9 & e;
        int i11 = i9 ^ e;
        int i12 = wrapper.regI;
        int i13 = i12 | i11;
        int i14 = e | i9;
        int i15 = ~e & i9;
        int i16 = e | i15;
        int i17 = ~i9 & e;
        int i18 = i12 | i17;
        int i19 = ~i17 & e;
        int i20 = i12 | i19;
        int i21 = wrapper.regQ1 ^ i6 ^ wrapper.regS1 ^ wrapper.regc1;
        int i22 = wrapper.regL0;
        int i23 = wrapper.regl ^ ~i22 & i6;
        // regm is read on the right side and overwritten in the same statement; i24 keeps the new
        // value.
        int i24 = wrapper.regm = ~i23 & i7 ^ wrapper.regb2 ^ wrapper.regT0 ^ wrapper.regm0 ^ wrapper.regm;
        int i25 = i21 ^ (i23 ^ wrapper.regV1 | l0) ^ wrapper.regO;
        wrapper.regO = i25;
        int i26 = wrapper.regF1;
        int i27 = i26 & i25;
        int i28 = ~i25;
        int i29 = i26 & i28;
        int i30 = wrapper.regv0 ^ wrapper.regX1 ^ wrapper.regB;
        int g = wrapper.regg;
        int i31 = wrapper.regS;
        int i32 = (g | i31) ^ i31;
        int i33 = wrapper.regK0 ^ i32 ^ wrapper.regW1;
        int i34 = wrapper.regK;
        int i35 = i33 & ~i34 ^ i30 ^ wrapper.regx;
        int k1 = wrapper.regk1;
        int i36 = wrapper.regF;
        int i37 = i35 & k1 ^ i36;
        int j0 = wrapper.regj0;
        int i38 = i35 & j0;
        int h = wrapper.regh;
        int i39 = ~h;
        int i40 = wrapper.regZ0;
        int p = wrapper.regp;
        int i41 = p | i40 ^ (j0 ^ i38) & i39;
        int i42 = i35 & i40;
        int i210 = wrapper.regi2;
        int f11 = wrapper.regf1;
        int i43 = f11 ^ i35 & f11 ^ h;
        int i44 = ~i40 & i35;
        int u0 = wrapper.regu0;
        int i45 = u0 ^ i44 ^ h ^ wrapper.regJ1;
        int i46 = ~j0 & i35 ^ i210;
        int i47 = ~i36 & i35 ^ i40;
        int i48 = (~u0 & i35 ^ wrapper.regC) & h ^ k1 ^ wrapper.regH1;
        int i49 = wrapper.regN;
        int i50 = i210 ^ i42 ^ (u0 ^ i38) & i39 ^ wrapper.regD0;
        int i51 = ~i49;
        int i52 = i50 & i51 ^ i45 ^ wrapper.regs1;
        wrapper.regs1 = i52;
        int e0 = wrapper.rege0;
        int i53 = ~i52;
        int i54 = e0 & i53;
        int i55 = i48 | i49;
        int e11 = wrapper.rege1;
        int i56 = e11 & i53;
        int i57 = e0 & i56;
        // s keeps the old regs value; regs is overwritten much later, and s is still used after
        // that point.
        int s = wrapper.regs;
        int i58 = s & i53;
        int i59 = ~e11;
        int q1 = wrapper.regq1;
        int i60 = i52 & i59;
        // q1 holds the old regq1 and i61 the new one; both take part in later expressions.
        int i61 = wrapper.regq1 = i60 ^ q1;
        int i62 = e11 ^ e0 & i60;
        int u = wrapper.regu;
        int i63 = i52 & u;
        int i64 = i52 ^ e11;
        int i65 = i64 ^ e0;
        int i66 = e0 & i64;
        int i67 = e0 & i52;
        int i68 = e11 | i52;
        int i69 = wrapper.regw0 = ~(i68 & i59) & e0 ^ i64;
        int i70 = i52 & s;
        int i71 = ~i64 & e0;
        int i72 = i52 & e11;
        int i73 = ~i72;
        int i74 = e0 & i73;
        int i75 = e11 & i73;
        int i76 = e0 & i72;
        int i77 = wrapper.regz = i52 ^ i76;
        int i78 = i210 ^ i35;
        int i79 = i78 | h;
        int i80 = (i47 ^ (f11 ^ i44) & i39 ^ (~f11 & i35 ^ i40 ^ i79 | p)) & i51 ^ (i37 ^ i79 ^ (i46 ^ i78 & i39 | p))
                ^ wrapper.regc0;
        wrapper.regc0 = i80;
        int i81 = i43 ^ i41;
        int i82 = i80 & i4;
        int i83 = wrapper.regL1 ^ (i46 ^ i44 & i39) ^ i55 ^ wrapper.regY;
        wrapper.regY = i83;
        int i84 = i16 ^ (i83 | i9);
        int i85 = i12 & ~i84;
        int i86 = i80 | i1;
        int i87 = ~i12;
        int i88 = ~i83;
        int i89 = i15 & i88;
        int i90 = i10 ^ i89;
        int i91 = i83 | i14;
        int i92 = i12 & (i19 ^ i91);
        int i93 = e & i88;
        int i94 = e ^ i93 ^ i13;
        int i95 = i11 ^ i93;
        int i96 = i95 ^ i20;
        int i97 = i14 ^ (i83 | i11);
        int i98 = i83 | i19;
        int i99 = i11 ^ i98;
        int i100 = i83 | i15;
        int i101 = i11 ^ i100;
        int i102 = (i9 ^ i89) & i12;
        int i103 = i10 ^ i16 & i88;
        int i104 = i9 ^ i98;
        int i105 = i9 ^ i100;
        int i106 = i12 & i105;
        int i107 = i12 | i105;
        int i108 = i15 ^ i91;
        int i109 = i89 ^ i18;
        int i110 = i17 ^ (i16 ^ i11 & i88) & i87;
        int i111 = i17 & i88;
        int i112 = i81 ^ (i49 | wrapper.regO1 ^ i42 & i39) ^ wrapper.regG;
        wrapper.regG = i112;
        int q3 = wrapper.regq;
        int i113 = i112 & i28;
        int i114 = i26 & i113;
        int i115 = q3 & i112;
        int i116 = i113 ^ i27;
        int i117 = wrapper.regT1;
        int i118 = i117 & i116;
        int i119 = ~i116 & i117;
        int i120 = ~i112;
        int i121 = q3 & i120;
        int i122 = wrapper.regi;
        int i123 = i121 & i122;
        int i124 = i112 | i25;
        int i125 = i124 ^ i29;
        int i126 = i117 & i125;
        int i127 = ~i125 & i117;
        int i128 = ~i124;
        int i129 = i117 & i128;
        int i130 = i26 & i124;
        int i131 = i124 ^ i26;
        int i132 = i124 & i28;
        int i133 = i25 ^ i26 & i128;
        int i134 = i132 ^ i26;
        int i135 = ~i117;
        int i136 = ~i134 & i117;
        int n = wrapper.regn;
        int i137 = i134 & i117;
        int i138 = i132 ^ i114;
        int i139 = n ^ i138;
        int i140 = i26 & (i25 & i112);
        int i141 = ~(i112 ^ i121) & i122;
        int i142 = i112 ^ i25;
        int i143 = i26 & ~i142;
        int i144 = i142 ^ i29 ^ i117;
        int i145 = i142 ^ i27;
        int i146 = (i124 ^ i143) & i117;
        int i147 = i25 & i120;
        int i148 = i117 & ~(i26 & i120);
        int i149 = i122 & i120;
        // i0 captures regi0 before it is overwritten, and the old value feeds i150.
        int i0 = wrapper.regi0;
        int i150 = wrapper.rega0 & ~(~i32 & i0) ^ (i32 & i0 ^ wrapper.regF0) ^ wrapper.regU0 ^ wrapper.regd;
        wrapper.regd = i150;
        int i151 = wrapper.regR1;
        int i152 = ~i150;
        int i153 = i151 & i152 ^ wrapper.regJ;
        int i154 = wrapper.regY1;
        int i155 = wrapper.regM1;
        int t = wrapper.regt;
        int i156 = (t ^ i155 & i152) & i154;
        int i157 = wrapper.regX;
        int i158 = i157 & i150;
        int i159 = ~i153 & i154;
        int i160 = ~i5;
        int i161 = i157 & (i7 & i150);
        // From here regi0 holds the new value; i0 still holds the old one.
        int i162 = wrapper.regi0 = i161 & i160;
        int i163 = wrapper.regG1 | i150;
        int i164 = wrapper.regt1 ^ i163;
        int i165 = wrapper.regr | i150;
        int i166 = wrapper.regD1 ^ i165;
        int i167 = wrapper.regE0 & i152;
        int i168 = ~(wrapper.regq0 ^ i167) & i154;
        int i169 = i7 & i152;
        int i170 = i157 & i169;
        int i171 = i157 & (i150 | i169);
        int i172 = ~i7 & i150;
        int i173 = wrapper.regP;
        int i174 = i173 & (i150 ^ i5 & (i172 ^ i170));
        int i175 = ~i172;
        int i176 = i157 & i175;
        int i177 = i175 & i150;
        int i178 = i172 ^ i176;
        int i179 = ~i177 & i157;
        int i180 = (~i178 & i5 ^ i178) & i173;
        int n0 = wrapper.regn0;
        int i181 = i75 ^ i54;
        int i182 = i64 ^ i67;
        int i183 = i64 ^ i66;
        int i184 = i64 ^ i57;
        int i185 = i72 ^ i74;
        int f0 = wrapper.regf0;
        int i186 = i7 | i150;
        int i187 = ~i186 & i157 ^ i7;
        // regg was read into g before this write, so the new value only affects the next call.
        wrapper.regg = i187;
        int i188 = ~(i178 ^ i172 & i160 ^ ~(n0 ^ i172) & i173) & f0;
        int i189 = i177 ^ i158;
        int i190 = ~(i7 ^ i187 & i160) & i173;
        int i191 = wrapper.regh0 & i152 ^ wrapper.regP1;
        int i192 = i7 ^ i150;
        int i193 = wrapper.regp2 = i189 ^ i5 ^ ~(~i192 & i157 & i5 ^ i150) & i173;
        int i194 = ~((i187 ^ i192 & i160) & i173 ^ i162) & f0;
        // Nested assignments write regm2 and rego2 in one expression before i195 is formed.
        int i195 = (wrapper.rego2 = (i189 | i5) ^ (wrapper.regm2 = i192 ^ i179)) ^ i174;
        // Also writes regF0 and regG1; regF0 was read earlier through i150, so that earlier use
        // saw the old value.
        int i196 = (wrapper.regG1 = i193 ^ (~(i7 ^ i158 ^ (i186 | i5)) & i173 ^ (wrapper.regF0 = i192 ^ i176)) & f0) ^ i34;
        wrapper.regK = i196;
        int i197 = wrapper.regC1;
        int i198 = (i61 ^ (i196 | i62)) & i197;
        int i199 = wrapper.regR0 = i184 ^ (i196 | i76);
        int i200 = ~(i77 ^ (i196 | i65)) & i197;
        int i201 = ~i196;
        int i202 = i69 ^ i182 & i201;
        int i203 = ~(i61 ^ (i196 | i68)) & i197;
        int i204 = i52 | s ^ wrapper.regx1 & i201;
        int i205 = i196 | s;
        int i206 = i52 & (u ^ i205);
        int i207 = i197 & (i185 ^ (i196 | i181));
        int i208 = i75 | i196;
        int i209 = wrapper.regj1 & i201;
        int i211 = s ^ i209;
        int i212 = i65 ^ (i196 | i183);
        int i213 = u ^ (wrapper.regp1 | i196);
        wrapper.regp1 = i213;
        int i214 = i24 & ~(i213 ^ i70);
        int i215 = wrapper.regK1;
        int i216 = wrapper.regZ1;
        int i217 = (i169 ^ i161) & i160;
        int i218 = i68 ^ i57;
        int i219 = i68 ^ i71;
        int i220 = i56 ^ i67;
        int i221 = i52 ^ i66;
        int i222 = i216 ^ (i196 | i215);
        int i223 = i222 ^ i63;
        int i224 = ~(i218 ^ i196) & i197;
        int i225 = e ^ i205;
        wrapper.regT0 = i225;
        int u1 = wrapper.regu1;
        int i226 = i225 ^ i204 ^ i24 & ~(i222 ^ i58);
        int i227 = i211 ^ (i52 | i215 ^ i209) ^ i214;
        int i228 = s ^ i205;
        // regs is written here with the new i213, after s has held its old value for the earlier
        // steps.
        int i229 = (wrapper.regs = i213 ^ (i228 | i52)) ^ i24 & (e ^ i225 & i53);
        int i230 = wrapper.regx1 = i226 & u1 ^ i229;
        int i231 = ~(i67 & i196) & i197;
        // regb0 accumulates: the new value is its old value XOR i230.
        int i232 = wrapper.regb0 = i230 ^ wrapper.regb0;
        int i233 = wrapper.regl0 = (i226 | u1) ^ i229 ^ l0;
        int x0 = wrapper.regx0;
        int i234 = i24 & ~(i228 ^ i206) ^ i223;
        wrapper.regx0 = (u1 | i227) ^ i234 ^ x0;
        int i235 = wrapper.regl = i227 & u1 ^ i234 ^ i157;
        int i236 = i182 ^ i196 & i73 ^ i198;
        int i237 = ~(i219 ^ i220 & i201) & i197;
        int i238 = i192 ^ i171 ^ i217 ^ i190 ^ i194 ^ wrapper.regb1;
        wrapper.regb1 = i238;
        int i239 = wrapper.regt0 ^ i238;
        int c = wrapper.regc;
        int i240 = ~c;
        int i241 = e0 ^ (i196 | i182) ^ i207;
        int k = wrapper.regk;
        int i242 = i212 ^ ~(i221 & i201) & i197;
        int i243 = ~i238;
        int i244 = k & i243;
        int i245 = i9 & (i238 ^ i244);
        int i246 = i12 ^ i238;
        int i247 = k & i238;
        int i248 = i9 & i243;
        int i249 = i12 | i238;
        int i250 = i9 & (i239 & i240 ^ i249);
        int i251 = i249 ^ k;
        int i252 = k & i249;
        int i253 = c | i238 ^ i252;
        int i254 = ~i249 & k;
        int i255 = i243 & i249;
        int i256 = i255 ^ i244;
        int i257 = i9 & (i256 ^ wrapper.regR);
        int i258 = i238 & i12;
        int i259 = i258 ^ wrapper.regc2;
        int i260 = i258 ^ i252;
        wrapper.regj1 = i260;
        int i261 = i258 ^ wrapper.regs0;
        int i262 = i261 & i240;
        int i263 = i26 & ~(i9 & (i260 ^ i262) ^ ~(~i246 & k ^ i249) & c)
                ^ ((wrapper.regJ0 = (wrapper.regQ1 = i258 ^ i247) ^ (c | i256)) ^ i248) ^ i49;
        wrapper.regN = i263;
        int i264 = i258 ^ k;
        int i265 = i26 & ~(i258 ^ i262 ^ i9 & (i258 ^ k & i258 ^ i264 & i240)) ^ (i251 ^ i253 ^ i9 & ~(i264 ^ i262))
                ^ i7;
        wrapper.regE1 = i265;
        wrapper.regT = i26 & ~(i259 & i240 ^ i255 ^ i9 & ~(c | i261)) ^ (i264 ^ i249 & i240 ^ i250) ^ wrapper.regT;
        int i266 = i238 & i87 & k;
        int i267 = wrapper.regH = i266 ^ i246 ^ (c | i260) ^ i245 ^ i26 & (i254 & i240 ^ (i12 ^ i266) ^ i257) ^ wrapper.regH;
        int i268 = i192 ^ i157 ^ i5 ^ i180 ^ i188 ^ wrapper.rego;
        wrapper.rego = i268;
        int d1 = wrapper.regd1;
        int i269 = ~i268;
        int i270 = e0 ^ d1 & i269;
        int i271 = wrapper.regB0;
        int i272 = i166 ^ i154 & ~((i150 | i271) ^ wrapper.regA1);
        int z1 = wrapper.regz1;
        int i273 = ~z1;
        int i274 = i150 & ~i271;
        int i275 = i191 ^ i154 & ~(wrapper.rege2 & i152);
        int a2 = wrapper.rega2;
        int i276 = i154 & ~(i155 ^ i150 & ~a2);
        int j2 = wrapper.regj2;
        int i277 = i111 ^ i84 & i87;
        int i278 = i89 ^ i103 & i87;
        int i279 = i108 ^ i106;
        int i280 = i108 ^ i97 & i87;
        int i281 = i99 ^ i107;
        int i282 = i83 ^ i104 & i87;
        int i283 = i104 ^ i85;
        int i284 = i83 ^ i90 & i87;
        int i285 = i1 & i4;
        int i286 = j2 & i152 ^ i159 | z1;
        int i287 = i150 | wrapper.regg1;
        int i288 = wrapper.regN0;
        int i289 = i287 ^ i288 ^ wrapper.regI1 ^ i272 & i273 ^ wrapper.regQ;
        wrapper.regQ = i289;
        int i290 = ~i289;
        int i291 = (u1 | i277 ^ i96 & i290) ^ (i95 ^ i92 ^ (i289 | i110)) ^ h;
        wrapper.regh = i291;
        int i292 = wrapper.regw1 = i291 | i263;
        int i293 = ~i263;
        wrapper.regW = i292 & i293;
        wrapper.regv0 = i291 & i293;
        wrapper.regH1 = ~(wrapper.regL1 = i291 & i263) & i263;
        wrapper.regn0 = ~i291 & i263;
        int i294 = wrapper.regI1 = i291 ^ i263;
        // regv is updated in place with ^=, and i295 keeps the result for regV1 and regU1 below.
        int i295 = wrapper.regv ^= i283 ^ i280 & i290 ^ (u1 | i101 ^ (i289 | i101));
        int i296 = i279 ^ (i289 | i102) ^ (i278 ^ (i289 | i109)) & ~u1 ^ f0;
        wrapper.regf2 = i296;
        int i297 = i296 & i235;
        int i298 = ~(i235 ^ i296) & i265;
        int i299 = i281 ^ i284 & i290 ^ (u1 | i282 ^ i94 & i290) ^ wrapper.regV;
        wrapper.regV = i299;
        wrapper.regr0 = (wrapper.regm1 = i299 & i293) ^ i263;
        wrapper.rega1 = i263 & i299;
        int i300 = (i150 | wrapper.regd2) ^ a2 ^ i156 ^ i286 ^ wrapper.regM;
        wrapper.regM = i300;
        int i301 = ~i300;
        int i302 = i1 & i301;
        int i303 = i80 | i302;
        int i304 = i1 & i300;
        int i305 = i80 & (i300 ^ i285);
        int i306 = i300 ^ i197 ^ i268;
        int i307 = e0 ^ i300;
        int i308 = i197 & ~i307;
        int i309 = i307 ^ i197;
        int i310 = i197 & i301;
        int i311 = i268 & i300;
        int i312 = i2 | i300;
        int i313 = i1 & ~i312;
        int i314 = e0 & i301;
        int i315 = i197 & i314;
        int i316 = i268 | i315;
        int i317 = i197 & ~i314;
        int i318 = i1 | i268 & (i314 ^ i315);
        int i319 = i314 | i300;
        int i320 = i268 & (i319 ^ i197);
        int i321 = i2 ^ i300;
        int i322 = i300 ^ i1 & i321;
        int i323 = i80 & ~i322;
        int i324 = i80 | i322;
        int i325 = ~i80;
        int i326 = i1 & ~i321 & i325;
        wrapper.regf1 = i300 ^ i1 & (i2 & i300) ^ i326;
        int i327 = i147 ^ i114;
        int i328 = i131 & i135;
        int i329 = i312 ^ i304;
        int i330 = i300 ^ i310;
        int i331 = i2 & i301;
        int i332 = i300 | i331;
        int i333 = i1 & i332;
        int i334 = i332 ^ i285;
        int i335 = i308 ^ i319;
        int i336 = i1 & ~i331;
        int i337 = i331 ^ i3;
        wrapper.rega0 = i321 ^ i336 ^ i337 & i325;
        int i338 = (i331 ^ i313) & i325;
        int i339 = i312 ^ i336 | i80;
        int i340 = i300 & i4;
        int i341 = i337 ^ i80;
        int i342 = ~i340 & i300;
        int i343 = i342 ^ i3;
        int i344 = i343 ^ i86;
        int i345 = i343 ^ i303;
        int i346 = i324 ^ i342;
        int i347 = i342 ^ i304;
        wrapper.regZ1 = i323 ^ i347;
        wrapper.regJ = i80 | i347;
        int i348 = i340 ^ i333 ^ i326;
        int i349 = i1 & i340 & i325 ^ i313;
        int i350 = i340 ^ i336;
        wrapper.regB1 = i350 ^ i305;
        wrapper.regr = i334 ^ i80 & ~(i300 ^ i302);
        int i351 = e0 & i300;
        int i352 = (wrapper.regV0 ^ i351) & i269;
        int i353 = ~i1;
        int i354 = i300 | e0;
        int i355 = i354 ^ i310 | i268;
        int w = wrapper.regw;
        int i356 = i300 & ~e0;
        int i357 = i197 & ~i356;
        int i358 = i354 ^ i357;
        int i359 = (i351 ^ i317) & i353 ^ i358 | w;
        int i360 = i358 ^ i320 ^ i318;
        int i361 = (i268 & ~i357 ^ i330) & i353 ^ (i309 ^ i357 & i269) ^ ~w & (i197 & i351 ^ (i354 | i1)) ^ wrapper.regD;
        wrapper.regD = i361;
        int i362 = i197 & i356;
        int i363 = i362 ^ e0;
        int i364 = wrapper.regi1 = (i270 ^ (i1 | i362) | w) ^ (i306 ^ (i268 & ~i363 ^ e0 | i1)) ^ i5;
        int d0 = wrapper.regd0;
        int i365 = i164 ^ i168;
        int i366 = i140 ^ i148;
        int i367 = i147 ^ i143 ^ i146;
        int i368 = i138 ^ i125 & i135;
        int i369 = i133 ^ i118;
        int i370 = i130 ^ i129;
        int i371 = i116 ^ i127;
        int i372 = wrapper.regd0 = ((i363 ^ i311) & i353 ^ (i330 ^ i355) | w) ^ i360 ^ d0;
        int i373 = i327 ^ i328;
        int i374 = i199 ^ i231;
        int i375 = i327 ^ i126;
        int i376 = i142 ^ i143 ^ i136;
        wrapper.regg1 = i233 | i299 & ~i372;
        int i377 = i359 ^ (e0 ^ i310 ^ i316 ^ (i335 ^ i352) & i353) ^ wrapper.regZ;
        wrapper.regZ = i377;
        int i378 = i267 | i377;
        int i379 = i275 ^ (z1 | i150 & ~i288 ^ i276) ^ wrapper.regy;
        wrapper.regy = i379;
        int i380 = wrapper.regL0 = i144 ^ i379 & (i116 ^ i119) ^ (c | ~(i145 ^ i118) & i379 ^ i366) ^ i22;
        int i381 = ~i138 & i379 ^ (i327 ^ i137) ^ (~i376 & i379 ^ i376) & i240 ^ p;
        wrapper.regp = i381;
        wrapper.regh1 = i381 & i293;
        wrapper.regZ0 = i294 ^ i381;
        int i382 = i379 & i141;
        wrapper.regt = (c | i367 & i379 ^ i368) ^ (i371 ^ ~i375 & i379) ^ t;
        int i383 = i373 ^ ~i370 & i379 ^ (i379 & i139 ^ i369) & i240 ^ wrapper.regL;
        wrapper.regL = i383;
        wrapper.regn = i361 ^ i383;
        int i384 = i295 | i383;
        wrapper.regV1 = i384;
        wrapper.regU1 = ~i295 & i383;
        wrapper.regP0 = i232 & (wrapper.regc1 = i361 & i383);
        wrapper.regM0 = i384;
        wrapper.regN1 = ~(wrapper.regA0 = ~i361 & i383) & i383;
        wrapper.regC0 = i232 & i383;
        wrapper.regv1 = i384;
        wrapper.regB = i361 | i383;
        wrapper.regb = (wrapper.regm0 = i361 & ~i383) | i383;
        int i385 = i365 ^ (z1 | i274 ^ i150 & ~wrapper.regH0 & i154) ^ i31;
        wrapper.regS = i385;
        int i386 = i181 ^ i208 ^ i203;
        int i387 = i374 ^ ~i237 & i385 ^ i150;
        wrapper.regn1 = i387;
        int i388 = i387 | i235;
        int i389 = i296 & ~i388;
        int i390 = ~i265;
        int i391 = (i388 ^ i296) & i265;
        int i392 = i296 ^ ~(i296 & i388) & i265;
        int i393 = ~i235;
        int i394 = i388 & i393;
        int i395 = i296 & ~i394;
        int i396 = (i387 ^ i395) & i265;
        int i397 = i296 & i387;
        int i398 = ~i387;
        int i399 = i235 & i398;
        int i400 = i296 & i398;
        int i401 = i387 & i265;
        int i402 = i387 & i235;
        int i403 = ~(i394 ^ i389) & i265;
        int i404 = ~i402 & i235;
        wrapper.regy0 = i296 ^ (i404 ^ i389 | i265) ^ i364 & ~(i388 ^ i397 ^ ~i404 & i265);
        int i405 = i402 ^ i296;
        wrapper.regB0 = i364 & ~(i400 ^ i391) ^ i392;
        int i406 = i397 & i265;
        wrapper.regd2 = i364 & (i405 & i265 ^ i235) ^ i406;
        int i407 = i387 & i393;
        wrapper.regX = i364 & (~(i235 ^ i400) & i265 ^ i407) ^ (i402 ^ i395 ^ i298);
        int i408 = i296 & i407 ^ i402;
        wrapper.regh2 = i405 ^ i388 & i390 ^ i364 & ~(i265 | i408);
        int i409 = i387 ^ i235;
        wrapper.regh0 = i364 & ~i406 ^ (i409 ^ i297 ^ ~(i296 & i402) & i265);
        wrapper.regN0 = i296 & i409 ^ i402 ^ i396 ^ i364;
        wrapper.regM1 = i364 & ~(i408 ^ i401) ^ (i399 ^ i296 & ~i409 ^ i403);
        // i410, i377 and i267 are final for this call; the fields below are derived from them for
        // the next call.
        int i410 = i236 ^ i386 & i385 ^ wrapper.regf;
        wrapper.regf = i410;
        int i411 = i150 ^ i171;
        int i412 = i158 & i160;
        int i413 = i329 ^ i338;
        int i414 = i218 ^ i224;
        int i415 = i202 ^ i200;
        int i416 = ~i267;
        wrapper.regk1 = i267 | i410;
        int i417 = i410 ^ i377;
        int i418 = i267 | i417;
        wrapper.regQ0 = i417 ^ i418;
        wrapper.regd1 = i417 ^ i267;
        int i419 = i410 & i416;
        wrapper.regW0 = i417 ^ i419;
        int i420 = i377 & ~i410;
        wrapper.regX1 = i420 & i416 ^ i420;
        int i421 = ~i377;
        int i422 = i410 & i421;
        wrapper.regE0 = i422 & i416;
        int i423 = i410 & i377;
        wrapper.rege2 = i423;
        int i424 = ~i423 & i377;
        int i425 = i267 | i424;
        wrapper.regP1 = i423 ^ i425;
        wrapper.rega2 = i424 ^ i425;
        wrapper.regg0 = i410 ^ i425;
        wrapper.regX0 = i423 ^ i267;
        wrapper.regl2 = i423 & i416;
        int i426 = i410 | i377;
        int i427 = i426 & i416;
        wrapper.regC = i424 ^ i427;
        wrapper.regA1 = (i267 | i426) ^ i426;
        wrapper.regu0 = i423 ^ i427;
        wrapper.regn2 = i426 ^ i378;
        int i428 = i426 & i421 | i267;
        wrapper.regt1 = i377 ^ i428;
        wrapper.regc2 = i422 ^ i428;
        wrapper.regV0 = i426 ^ i418;
        wrapper.regz0 = i426 ^ i419;
        wrapper.regg2 = i420 ^ i419;
        wrapper.regx = i242 ^ i385 & i414 ^ i35;
        int i429 = i385 & ~i241 ^ i415 ^ l1;
        wrapper.regl1 = i429;
        wrapper.regK0 = ~(wrapper.regD0 = i429 & i390) & i429;
        wrapper.regb2 = i429 & i265;
        wrapper.regH0 = (wrapper.regS1 = ~i429 & i265) | i429;
        wrapper.regs0 = i265 | i429;
        wrapper.regJ1 = i380 & i429;
        int i430 = i195 ^ f0 & (i173 & ~(i170 ^ i150 & i160) ^ (i411 ^ i412)) ^ wrapper.rega;
        wrapper.rega = i430;
        wrapper.regt0 = i341 ^ (i430 | i413);
        wrapper.rego0 = i345 ^ (i430 | i349);
        int i431 = ~i430;
        int k0 = wrapper.regk0;
        // regr1 also accumulates, through XOR with its own old value.
        wrapper.regr1 = (i344 ^ i348 & i431) & k0 ^ (i350 ^ i338 ^ (i334 ^ i339 | i430)) ^ wrapper.regr1;
        int i432 = i430 & i120;
        int i433 = q3 & (i112 | i432) ^ i430;
        wrapper.regR = i433;
        wrapper.regY0 = i379 & (i433 ^ i123);
        int i434 = wrapper.regj2 = q3 & i432;
        int i435 = i122 & ~i432;
        wrapper.regR1 = i432 ^ i434;
        wrapper.rego1 = ~(i82 ^ i346 & i431) & k0;
        int i436 = i430 | i112;
        int i437 = q3 & ~i436;
        wrapper.regy1 = i437;
        wrapper.regO0 = k0 & ~(i437 ^ i149 ^ i382);
        wrapper.regO1 = i122 & ~(i436 ^ i115);
        wrapper.regi2 = i122 & ~(i436 ^ q3);
        int i438 = i112 & i431;
        wrapper.regI0 = (wrapper.regp0 = i112 & ~i438) ^ i115;
        wrapper.regS0 = q3 & i438;
        int i439 = i438 ^ q3;
        int i440 = ~i122 & i439;
        wrapper.regq0 = i379 & ~i440;
        wrapper.regW1 = i439 ^ i435;
        wrapper.regk2 = i379 & (i437 ^ i440);
        wrapper.regf0 = q3 & i430 ^ i430;
        wrapper.regD1 = ((wrapper.regU0 = i430 ^ i112) ^ q3) & i122 ^ i433;
    }

    /**
     * Logs that the camera labelled cameraLabel was released, listing any current users, and for
     * an error on the two known labels re-enables the matching service.
     */
    public void onCameraNoLongerUsed(String cameraLabel, boolean error) {
        int serviceId = CameraContext.serviceId;
        CameraContext context = (CameraContext) this.target;

        ArrayList<String> clientNames = new ArrayList<>();
        // The shared state field must hold a LinkedList of ClientRecord here; each client's name
        // joins the user list.
        for (Object client : (LinkedList) context.state.clientsOrSirenState) {
            clientNames.add(((ClientRecord) client).name);
        }
        String suffix = "";
        // With no clients the suffix stays empty, so the message has no users part.
        if (!clientNames.isEmpty()) {
            suffix = " " + context.getString(R.string.events_camera_users, TextUtils.join(",", clientNames));
        }

        // A normal release is logged at level 0 and an error release at level 10, each with its
        // own message resource.
        if (!error) {
            context.eventLog.record(
                    new LogRecord(
                            0,
                            context.getString(R.string.events_camera_no_longer_used_by, cameraLabel) + suffix,
                            "camera"
                    ),
                    null,
                    context.logContext
            );
        } else {
            context.eventLog.record(
                    new LogRecord(
                            10,
                            context.getString(R.string.events_camera_no_longer_used_by_error, cameraLabel) + suffix,
                            "camera"
                    ),
                    null,
                    context.logContext
            );

            // Other labels are only logged. The two known labels re-enable their service and log
            // an exception for tracking.
            switch (cameraLabel) {
                case "perma-recorder":
                    try {
                        // Failures to re-enable are swallowed so the exception log below still
                        // runs.
                        DownloadService.setEnabled(context, true, false);
                    } catch (Exception ignored) {
                    }
                    CameraLogger.logException("camboundserv", new IllegalStateException("restart pr"));
                    break;
                case "motion-sensor":
                    try {
                        smsf.setEnabled(context, true, false);
                    } catch (Exception ignored) {
                    }
                    CameraLogger.logException("camboundserv", new IllegalStateException("restart ms"));
                    break;
            }
        }
    }

    /**
     * Same user-list building as onCameraNoLongerUsed, but it always logs a level 0 'used by'
     * record.
     */
    public void reportCameraUsage(String cameraLabel) {
        int serviceId = CameraContext.serviceId;
        CameraContext context = (CameraContext) this.target;

        ArrayList<String> clientNames = new ArrayList<>();
        for (Object client : (LinkedList) context.state.clientsOrSirenState) {
            clientNames.add(((ClientRecord) client).name);
        }
        String suffix = "";
        if (!clientNames.isEmpty()) {
            suffix = " " + context.getString(R.string.events_camera_users, TextUtils.join(",", clientNames));
        }

        context.eventLog.record(
                new LogRecord(
                        0,
                        context.getString(R.string.events_camera_used_by, cameraLabel) + suffix,
                        "camera"
                ),
                null,
                context.logContext
        );
    }

    /** Result of a launcher registered with this holder: handled like a permission result. */
    @Override
    public void onActivityResult(Object result) {
        // Uses the same type dispatch, so a type 11 holder needs a LocalRecordingsFragment target
        // and a default holder an apr target.
        onPermissionResult(result);
    }

    /** Type 18: an item of the remote device screen's bottom navigation was picked. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The fragment decides, from the item id, whether the selection is handled; its return
        // value is passed back to the navigation bar.
        return ((RemoteDeviceFragment) this.target).handleMenuSelection(item.getItemId());
    }
}
