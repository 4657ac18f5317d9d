/*
 * One Consumer class whose behaviour is chosen by the integer kind fixed at construction. accept
 * casts target and value to the types that kind expects and runs a single callback: opening a mail
 * chooser with a warning summary, applying update toggle flags to a live activity, or resetting a
 * recordings fragment's warning, empty and loading views after a load. Other kinds finish a
 * logout, fill ICE server credentials, swap statistics samples and show a live bitrate, or
 * broadcast a REST API event code. Pairing a kind with the wrong target or value types fails with
 * ClassCastException.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import enstone.camg.app.R;


import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.webrtc.PeerConnection;

public final class ConsumerDispatcher2 implements Consumer {
    /**
     * Selects the branch of accept; 0 to 13 have their own cases, and any other value reaches the
     * default branch.
     */
    public final int kind;
    /**
     * Receiver of the callback; its runtime type must match what the case for kind casts it to.
     */
    public final Object target;

    public ConsumerDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0: {
                // Case 0: target is the about screen's click listener and value is the list of
                // warning strings that goes into the message body.
                AboutClickListener listener = (AboutClickListener)target;
                List wrn = (List<String>)value;
                Context ctx = listener.fragment.getContext();
                // A detached fragment has no Context, and then no chooser is opened.
                if (ctx != null) {
                    // Locale.ENGLISH keeps the digits ASCII; warnings [a, b] give the body "Wrn:
                    // 2(a,b)", and an empty list gives just "Wrn: 0".
                    String body = String.format(Locale.ENGLISH, "Wrn: %d", wrn.size());
                    if (!wrn.isEmpty()) {
                        body += "(" + TextUtils.join(",", wrn) + ")";
                    }
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@mail.example", null));
                    Intent chooserIntent = IntentChooser.build(ctx, ctx.getString(R.string.about_fragment_contact_me____), emailIntent, new ContactClickListener(ctx, body));

                    try {
                        ctx.startActivity(chooserIntent);
                    } catch (Exception e) {
                        CameraLogger.log("em", e);
                    }
                }
                break;
            }
            case 1: {
                // Case 1: acts only when value is true and the activity is neither finishing nor
                // destroyed, so flags never reach a dead activity.
                adm act = (adm)target;
                Boolean success = (Boolean)value;
                if (success && !act.isFinishing() && !act.isDestroyed()) {
                    // Each debug key defaults to false; dbg_update goes to ready,
                    // dbg_update_force_flexible to active and dbg_update_force_immediate to
                    // loaded, while visible stays false.
                    boolean dbg_up = ((ObjectWrapper)act.settings.target).getBoolean("dbg_update", false);
                    boolean forceFlexible = ((ObjectWrapper)act.settings.target).getBoolean("dbg_update_force_flexible", false);
                    boolean forceImmediate = ((ObjectWrapper)act.settings.target).getBoolean("dbg_update_force_immediate", false);
                    ToggleFlags flags = new ToggleFlags();
                    flags.visible = false;
                    flags.active = forceFlexible;
                    flags.loaded = forceImmediate;
                    flags.ready = dbg_up;
                    act.applyFlags(flags);
                }
                break;
            }
            case 2: {
                // Case 2: the loading flag is cleared first, so it resets even when the fragment
                // has no Context or view left.
                DriveRecordingsFragment fgrm = (DriveRecordingsFragment)target;
                LoadResult stat = (LoadResult)value;
                fgrm.loading = false;
                Context ctx = fgrm.getContext();
                if (ctx != null) {
                    View rootView = fgrm.getView();
                    if (rootView != null) {
                        // All three layouts are hidden before the result decides which one, if
                        // any, becomes visible again.
                        LinearLayout warningLayout = (LinearLayout)rootView.findViewById(R.id.gdrive_recordings_fragment_warning_linearlayout);
                        warningLayout.setVisibility(View.GONE);
                        LinearLayout norecLayout = (LinearLayout)rootView.findViewById(R.id.gdrive_recordings_fragment_norec_linearlayout);
                        norecLayout.setVisibility(View.GONE);
                        LinearLayout loadingLayout = (LinearLayout)rootView.findViewById(R.id.gdrive_recordings_fragment_loading_linearlayout);
                        loadingLayout.setVisibility(View.GONE);
                        TextView textView = (TextView)rootView.findViewById(R.id.gdrive_recordings_fragment_warning_textview);
                        int code = stat.code;
                        // 0 = ok, -1 = aborted, -2 = no cloud account; everything else is an error
                        if (code != -2 && code != -1 && code != 0) {
                            // Turns the code into the name shown in the message, with "unknown"
                            // for codes not listed. For -4 the detail is appended in hex: detail
                            // 255 gives "masterServerError[ff]", and a negative detail prints as
                            // two's complement, so -1 gives "ffffffff".
                            String s = "unknown";
                            switch (code) {
                                case 0: s = "ok"; break;
                                case -1: s = "aborted"; break;
                                case -2: s = "noCloudAccount"; break;
                                case -3: s = "masterServerConnectionLost"; break;
                                case -4: s = String.format(Locale.ENGLISH, "masterServerError[%s]", Integer.toHexString(stat.detail)); break;
                                case -17: s = "gdriveAccessLost"; break;
                                case -13: s = "gdriveOutOfSpace"; break;
                                case -16: s = "gdriveApiUploadKeepWantingToRetry"; break;
                                case -15: s = "gdriveApiCreateUploadError"; break;
                                case -14: s = "gdriveApiUploadFileError"; break;
                                case -11: s = "gdriveApiCreateFileError"; break;
                                case -10: s = "gdriveApiListFilesError"; break;
                                case -12: s = "gdriveApiDeleteFilesError"; break;
                                case -22: s = "localApiDeleteFileError"; break;
                                case -23: s = "localApiReadFileError"; break;
                                case -21: s = "localApiOpenFileError"; break;
                                case -20: s = "localApiListFilesError"; break;
                            }
                            String errmsg = ctx.getString(R.string.gdrive_recordings_fragment_an_error_occurred, s);
                            warningLayout.setVisibility(View.VISIBLE);
                            textView.setText(errmsg);
                        } else if (code == -2) {
                            String noCloudAccountMsg = ctx.getString(R.string.gdrive_recordings_fragment_no_cloud_account);
                            warningLayout.setVisibility(View.VISIBLE);
                            textView.setText(noCloudAccountMsg);
                        } else {
                            warningLayout.setVisibility(View.GONE);
                            if (fgrm.recordingItems.isEmpty()) {
                                norecLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                // Case 3: same liveness check as case 1, but the flags are fixed and only loaded
                // is set.
                al act = (al)target;
                Boolean success = (Boolean)value;
                if (success && !act.isFinishing() && !act.isDestroyed()) {
                    boolean dbg_up = false;
                    boolean forceFlexible = false;
                    boolean forceImmediate = true;
                    ToggleFlags flags = new ToggleFlags();
                    flags.visible = false;
                    flags.active = forceFlexible;
                    flags.loaded = forceImmediate;
                    flags.ready = dbg_up;
                    act.applyFlags(flags);
                }
                break;
            }
            case 4: {
                // Case 4: value is a plain success flag, so the error message has no code to show
                // and uses "?" in its place.
                LocalRecordingsFragment fgrm = (LocalRecordingsFragment)target;
                Boolean success = (Boolean)value;
                fgrm.isLoading = false;
                Context ctx = fgrm.getContext();
                if (ctx != null) {
                    View rootView = fgrm.getView();
                    if (rootView != null) {
                        LinearLayout warningLayout = (LinearLayout)rootView.findViewById(R.id.local_recordings_fragment_warning_linearlayout);
                        warningLayout.setVisibility(View.GONE);
                        LinearLayout norecLayout = (LinearLayout)rootView.findViewById(R.id.local_recordings_fragment_norec_linearlayout);
                        norecLayout.setVisibility(View.GONE);
                        LinearLayout loadingLayout = (LinearLayout)rootView.findViewById(R.id.local_recordings_fragment_loading_linearlayout);
                        loadingLayout.setVisibility(View.GONE);
                        TextView textView = (TextView)rootView.findViewById(R.id.local_recordings_fragment_warning_textview);
                        if (!success) {
                            String errmsg = ctx.getString(R.string.local_recordings_fragment_an_error_occurred, "?");
                            warningLayout.setVisibility(View.VISIBLE);
                            textView.setText(errmsg);
                        } else {
                            warningLayout.setVisibility(View.GONE);
                            if (fgrm.loadedItems.isEmpty()) {
                                norecLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                break;
            }
            case 5: {
                // Case 5: fixed flags again, this time with only visible set.
                al act = (al)target;
                Boolean success = (Boolean)value;
                if (success && !act.isFinishing() && !act.isDestroyed()) {
                    boolean dbg_up = true;
                    boolean forceFlexible = false;
                    boolean forceImmediate = false;
                    ToggleFlags flags = new ToggleFlags();
                    flags.visible = dbg_up;
                    flags.active = forceFlexible;
                    flags.loaded = forceImmediate;
                    flags.ready = false;
                    act.applyFlags(flags);
                }
                break;
            }
            case 6: {
                // Case 6: value is the result of the logout attempt.
                BaseActivity act = (BaseActivity)target;
                Boolean success = (Boolean)value;
                if (success) {
                    NearbyBroadcasterService.startBroadcaster(act, false, true);
                    smsf.setEnabled(act, false, true);
                    act.onLogoutSucceeded();
                } else {
                    // On failure the progress dialog is dismissed and replaced by the error
                    // dialog; if no progress dialog exists, a failed logout shows nothing.
                    if (act.progressDialog != null) {
                        act.progressDialog.dismiss();
                        new AlertDialog.Builder(act)
                                .setTitle(R.string.app_logout_failed_dialog_title)
                                .setMessage(R.string.app_logout_failed_dialog_text)
                                .setNeutralButton(R.string.app_ok, null)
                                .setIcon(R.drawable.ic_baseline_error_24_grey)
                                .show();
                    }
                }
                break;
            }
            case 7: {
                MotionDetector det = (MotionDetector)target;
                Result2 diff = (Result2)value;
                long now = SystemClock.elapsedRealtime();
                break;
            }
            case 8: {
                // Case 8: target holds one server's JSON options and value is the ICE server
                // builder being filled.
                JSONObject sopt = (JSONObject)target;
                PeerConnection.IceServer.Builder server = (PeerConnection.IceServer.Builder)value;
                JSONObject auth = sopt.optJSONObject("auth");
                // Credentials are copied only when an "auth" object is present; inside it, a
                // missing username or password becomes an empty string through optString.
                if (auth != null) {
                    String username = auth.optString("username");
                    String password = auth.optString("password");
                    server.setUsername(username);
                    server.setPassword(password);
                }
                break;
            }
            case 9: {
                PermaRecorderState prst = (PermaRecorderState)target;
                Result2 diff = (Result2)value;
                long now = SystemClock.elapsedRealtime();
                break;
            }
            case 10: {
                // Case 10: same handling as case 4 for the remote device's list, reusing the
                // local-recordings error string.
                RemoteDeviceLocalRecordingsFragment fgrm = (RemoteDeviceLocalRecordingsFragment)target;
                Boolean success = (Boolean)value;
                fgrm.loading = false;
                Context ctx = fgrm.getContext();
                if (ctx != null) {
                    View rootView = fgrm.getView();
                    if (rootView != null) {
                        LinearLayout warningLayout = (LinearLayout)rootView.findViewById(R.id.remote_device_local_recordings_fragment_warning_linearlayout);
                        warningLayout.setVisibility(View.GONE);
                        LinearLayout norecLayout = (LinearLayout)rootView.findViewById(R.id.remote_device_local_recordings_fragment_norec_linearlayout);
                        norecLayout.setVisibility(View.GONE);
                        LinearLayout loadingLayout = (LinearLayout)rootView.findViewById(R.id.remote_device_local_recordings_fragment_loading_linearlayout);
                        loadingLayout.setVisibility(View.GONE);
                        TextView textView = (TextView)rootView.findViewById(R.id.remote_device_local_recordings_fragment_warning_textview);
                        if (!success) {
                            String errmsg = ctx.getString(R.string.local_recordings_fragment_an_error_occurred, "?");
                            warningLayout.setVisibility(View.VISIBLE);
                            textView.setText(errmsg);
                        } else {
                            warningLayout.setVisibility(View.GONE);
                            if (fgrm.recordingItems.isEmpty()) {
                                norecLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                break;
            }
            case 11: {
                // Case 11: a null value leaves the current holder in place.
                VideoPlayerFragment fgrm = (VideoPlayerFragment)target;
                ResolutionPicker src = (ResolutionPicker)value;
                ResolutionPicker prev = fgrm.sessionHolder;
                if (src != null) {
                    fgrm.sessionHolder = src;
                }
                break;
            }
            case 12: {
                // Case 12: value is the newest statistics sample.
                RemoteDeviceVideoFragment fgrm = (RemoteDeviceVideoFragment)target;
                ResolutionPicker src = (ResolutionPicker)value;
                // The current sample moves to pendingCapture before it is replaced, so
                // pendingCapture holds the previous sample and pendingSwitch holds the newest.
                fgrm.pendingCapture = fgrm.pendingSwitch;
                ResolutionPicker prev = fgrm.pendingSwitch;
                if (src != null) {
                    fgrm.pendingSwitch = src;
                }
                // The bitrate is shown only when there is a view and two samples; on the first
                // sample prev is null and the display is skipped.
                if (fgrm.getView() != null && fgrm.pendingSwitch != null && prev != null) {
                    TextView bitrateTextview = (TextView)fgrm.getView().findViewById(R.id.remote_device_video_live_fragment_rbitrate_textview);
                    ArrayList<InboundRtpStats> cur = (ArrayList<InboundRtpStats>)fgrm.pendingSwitch.stats;
                    ArrayList<InboundRtpStats> old = (ArrayList<InboundRtpStats>)fgrm.pendingCapture.stats;
                    long rate = 0L;
                    // Sum the byte rate over the entries present in both samples
                    for (InboundRtpStats s : cur) {
                        for (InboundRtpStats o : old) {
                            String id = o.id;
                            if (id != null) {
                                String id2 = s.id;
                                if (id2 != null && id.equals(id2)) {
                                    // Entries pair up by id, and a null id or an entry with no
                                    // match adds nothing. The byte delta times 1000000 over the
                                    // timestamp delta gives bytes per second when timestamps count
                                    // microseconds: 125000 bytes over 1000000 units adds 125000.
                                    // The division is done in double, and each term is truncated
                                    // back to long when added to rate.
                                    double tscDiff = s.timestamp - o.timestamp;
                                    BigInteger bDiff = s.bytes.subtract(o.bytes);
                                    rate += bDiff.longValue() * 1000000L / tscDiff;
                                    break;
                                }
                            }
                        }
                    }
                    // Bytes become bits, so 125000 bytes/s becomes 1000000 b/s; any space in the
                    // formatted text becomes a newline so the number and unit sit on separate
                    // lines.
                    long br = rate * 8L;
                    String brs = AppUtils.formatBytes(br, new String[]{"b/s", "kb/s", "Mb/s", "Gb/s"}).replace(" ", "\n");
                    bitrateTextview.setText(brs);
                }
                // The next update is scheduled on every call, whether or not the bitrate was
                // shown.
                fgrm.scheduleUpdate();
                break;
            }
            case 13: {
                // Case 13: same as case 1, but the debug keys are read through the navigator's
                // wrapper.
                arm act = (arm)target;
                Boolean success = (Boolean)value;
                if (success && !act.isFinishing() && !act.isDestroyed()) {
                    boolean dbg_up = ((ObjectWrapper)act.navigator.target).getBoolean("dbg_update", false);
                    boolean forceFlexible = ((ObjectWrapper)act.navigator.target).getBoolean("dbg_update_force_flexible", false);
                    boolean forceImmediate = ((ObjectWrapper)act.navigator.target).getBoolean("dbg_update_force_immediate", false);
                    ToggleFlags flags = new ToggleFlags();
                    flags.visible = false;
                    flags.active = forceFlexible;
                    flags.loaded = forceImmediate;
                    flags.ready = dbg_up;
                    act.applyFlags(flags);
                }
                break;
            }
            default: {
                // Any other kind: target is the service, used as the Context, and value is the
                // event code to broadcast.
                RegistryService caster = (RegistryService)target;
                Integer code = (Integer)value;
                Context ctx = caster;
                Intent intent = new Intent();
                intent.setAction("CAMG|RESTAPI-EVENT");
                intent.putExtra("ev", code);
                // setPackage limits delivery to receivers in this app's own package.
                intent.setPackage(ctx.getPackageName());
                ctx.sendBroadcast(intent);
                break;
            }
        }
    }

    /**
     * Returns the default Consumer composition: this dispatcher's accept runs first, then the
     * given consumer's.
     */
    public final Consumer andThen(Consumer consumer) {
        int kind = this.kind;
        return Consumer.super.andThen(consumer);
    }

    /**
     * Produces the same dispatcher as the two-argument constructor, with target first and kind
     * last.
     */
    public ConsumerDispatcher2(Object target, long extra, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
