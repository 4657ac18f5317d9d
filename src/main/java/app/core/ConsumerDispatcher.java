/*
 * A single Consumer whose behavior is chosen by kind. Most kinds take a list of permission names
 * and, if the list is not empty, launch the permission request of a fragment reached from target.
 * The other kinds refresh shortcuts, show a toast for a share-invite result, complete a future,
 * pass a response status on, or send a media URL. The value given to accept and the target must
 * have the types that kind's case casts to, or a ClassCastException results. Any kind above 16, or
 * below 0, goes to the media-URL case.
 */
package app.core;

import android.os.Bundle;

import enstone.camg.app.R;


import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class ConsumerDispatcher implements Consumer {
    /**
     * Fixed at construction; accept branches on it on every call.
     */
    public final int kind;
    /**
     * Owner of the action; its required type depends on kind.
     */
    public final Object target;

    /**
     * The caller must pair kind and target correctly; nothing is checked until accept casts them.
     */
    public ConsumerDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixes kind 15, so accept hands each response status to the holder's handleStatus.
     */
    public ConsumerDispatcher(TaggedHolder4 target, ResponseSource source) {
        this.kind = 15;
        this.target = target;
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        int i = this.kind;
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        String str;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                List list = (List) obj;
                // An empty list means no permission is left to ask for, so nothing is launched;
                // toArray(new String[0]) yields an array sized exactly to the list.
                if (!list.isEmpty()) {
                    DeviceMotionSensorFragment deviceMotionSensorFragment = (DeviceMotionSensorFragment) obj2;
                    deviceMotionSensorFragment.permissionLauncher.launch((String[]) list.toArray(new String[0]));
                    break;
                }
                break;
            case 1:
                List list2 = (List) obj;
                if (!list2.isEmpty()) {
                    PermaRecorderFragment permissionRequestFragment = (PermaRecorderFragment) obj2;
                    permissionRequestFragment.permissionLauncher.launch((String[]) list2.toArray(new String[0]));
                    break;
                }
                break;
            case 2:
                List list3 = (List) obj;
                if (!list3.isEmpty()) {
                    FullscreenToggleClickListener fullscreenToggleClickListener = (FullscreenToggleClickListener) obj2;
                    fullscreenToggleClickListener.fragment.permissionLauncher.launch((String[]) list3.toArray(new String[0]));
                    break;
                }
                break;
            case 3:
                List list4 = (List) obj;
                if (!list4.isEmpty()) {
                    // Kind 3 reaches the preview fragment through the click listener's target,
                    // while kind 4 holds the same fragment type directly.
                    Object obj3 = ((ActionClickListener) obj2).target;
                    ((DevicePreviewFragment) obj3).permissionLauncher.launch((String[]) list4.toArray(new String[0]));
                    break;
                }
                break;
            case 4:
                List list5 = (List) obj;
                if (!list5.isEmpty()) {
                    DevicePreviewFragment devicePreviewFragment = (DevicePreviewFragment) obj2;
                    devicePreviewFragment.permissionLauncher.launch((String[]) list5.toArray(new String[0]));
                    break;
                }
                break;
            case 5:
                List list6 = (List) obj;
                if (!list6.isEmpty()) {
                    LocalRecordingsFragment localRecordingsFragment = (LocalRecordingsFragment) obj2;
                    localRecordingsFragment.permissionLauncher.launch((String[]) list6.toArray(new String[0]));
                    break;
                }
                break;
            case 6:
                List list7 = (List) obj;
                if (!list7.isEmpty()) {
                    RecordingsListHost host = (RecordingsListHost) obj2;
                    ((RecordingsFragment) ((RecordingsAdapter) host.list.adapter).data).permissionLauncher.launch((String[]) list7.toArray(new String[0]));
                    break;
                }
                break;
            case 7:
                ShortcutEvent shortcutEvent = (ShortcutEvent) obj;
                ShortcutObserver shortcutObserver = (ShortcutObserver) obj2;
                // Shortcuts are refreshed only while the observer reports them active; otherwise
                // the event is dropped.
                if (shortcutObserver.shortcuts.isActive()) {
                    shortcutObserver.shortcuts.refresh();
                    break;
                }
                break;
            case 8:
                List list8 = (List) obj;
                if (!list8.isEmpty()) {
                    LiveHolder liveHolder = (LiveHolder) obj2;
                    liveHolder.fragment.permissionLauncher.launch((String[]) list8.toArray(new String[0]));
                    break;
                }
                break;
            case 9:
                List list9 = (List) obj;
                if (!list9.isEmpty()) {
                    LiveHolder liveHolder2 = (LiveHolder) obj2;
                    liveHolder2.fragment.permissionLauncher.launch((String[]) list9.toArray(new String[0]));
                    break;
                }
                break;
            case 10:
                List list10 = (List) obj;
                if (!list10.isEmpty()) {
                    Object obj4 = ((ActionClickListener) obj2).target;
                    ((RemoteDeviceVideoFragment) obj4).permissionLauncher.launch((String[]) list10.toArray(new String[0]));
                    break;
                }
                break;
            case 11:
                ShareInviteResult inviteResult = (ShareInviteResult) obj;
                int i2 = inviteResult.code;
                arm remoteMainActivity = (arm) obj2;
                // Codes -5 to -1 each map to their own failure message, and -2 also inserts the
                // server's detail text. 0 is success. Any other code, positive or below -5, gets
                // the generic error message. For example, -3 shows the expired message and 7 shows
                // the generic one.
                if (i2 == -5) {
                    str = remoteMainActivity.getString(R.string.remote_main_activity_share_link_unable_to_accept_invitation_server_says_cannot_share_with_yourself);
                } else if (i2 == -4) {
                    str = remoteMainActivity.getString(R.string.remote_main_activity_share_link_unable_to_accept_invitation_server_says_too_many_shares);
                } else if (i2 == -3) {
                    str = remoteMainActivity.getString(R.string.remote_main_activity_share_link_unable_to_accept_invitation_server_says_expired);
                } else if (i2 == -2) {
                    str = remoteMainActivity.getString(R.string.remote_main_activity_share_link_unable_to_accept_invitation_server_returned_an_error, inviteResult.detail);
                } else if (i2 == -1) {
                    str = remoteMainActivity.getString(R.string.remote_main_activity_share_link_unable_to_accept_invitation_because_server_is_unreachable);
                } else if (i2 != 0) {
                    str = remoteMainActivity.getString(R.string.remote_main_activity_share_link_unable_to_accept_invitation_an_error_occurred);
                } else {
                    str = remoteMainActivity.getString(R.string.remote_main_activity_share_link_a_new_camera_has_been_shared_with_you);
                }
                // A toast is shown for every outcome, success included.
                AppUtils.showToast(remoteMainActivity, str);
                break;
            case 12:
                List list11 = (List) obj;
                if (!list11.isEmpty()) {
                    NearbyNotifierFragment nearbyNotifierFragment = (NearbyNotifierFragment) obj2;
                    nearbyNotifierFragment.permissionLauncher.launch((String[]) list11.toArray(new String[0]));
                }
                break;
            case 13:
                Integer num = (Integer) obj;
                FutureCompleter completer = (FutureCompleter) obj2;
                // Kind 13 completes the future with an empty result whatever integer arrives.
                completer.complete(new EmptyResult());
                break;
            case 14:
                TaggedHolder taggedHolder = (TaggedHolder) obj2;
                // Each status gets a new empty list, so nothing collected in it carries over from
                // one call to the next.
                ArrayList arrayList = new ArrayList();
                taggedHolder.deliverStatus((ResponseStatus) obj, arrayList);
                break;
            case 15:
                TaggedHolder4 statusHolder = (TaggedHolder4) obj2;
                statusHolder.handleStatus((ResponseStatus) obj);
                break;
            case 16:
                ((Dispatcher2) obj2).postResult((ResponseStatus) obj);
                break;
            default:
                MediaEventSink mediaEventSink = (MediaEventSink) obj2;
                // Default case: the string becomes the "mediaUrl" entry of a new Bundle sent to
                // the sink; a null string is stored as a null value.
                String str2 = (String) obj;
                Bundle bundle = new Bundle();
                bundle.putString("mediaUrl", str2);
                mediaEventSink.send(bundle);
                break;
        }
    }
}
