/*
 * Keeps the downloads dialog in step with the remote devices' recordings and spins an image view
 * when new items appear. updateItems flattens each device's records into keys on the owner, then
 * patches the dialog's list in place with per-position adapter notices. It then shows or hides the
 * spinner. The other listener callbacks do nothing, except that video frames are released.
 */
package app.core;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import org.webrtc.VideoFrame;

public final class ListSyncCallback implements RecorderEventListener {
    public final arm owner;
    public final ImageView spinner;

    public ListSyncCallback(arm remoteMainActivity, ImageView imageView) {
        this.owner = remoteMainActivity;
        this.spinner = imageView;
    }

    @Override
    public final void updateItems(ArrayList arrayList) {
        arm b = this.owner;
        // Holds the count before the rebuild; it is used below to tell whether items were added.
        int i = b.downloadItems.size();
        b.downloadItems.clear();
        // A null list leaves downloadItems empty, which hides the spinner further down.
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                RemoteDevice so = (RemoteDevice) it.next();
                Iterator it2 = so.records.iterator();
                while (it2.hasNext()) {
                    UriRecord to = (UriRecord) it2.next();
                    // Makes one key per record, carrying the owning device's id and title, so a
                    // device with three records yields three entries.
                    CacheKey bu = new CacheKey(so.id, so.title, to);
                    b.downloadItems.add(bu);
                }
            }
        }
        // Bring the dialog's list in line with the new items, notifying the adapter per position.
        DownloadPendingDialog cu = b.downloadsDialog;
        ArrayList list = b.downloadItems;
        int i2 = 0;
        // The size is re-read on each pass because a removal shrinks the list. Example: old [A, B,
        // C], new [A, X]. Index 0 matches, index 1 becomes X with a change notice, and index 2 is
        // removed, leaving [A, X].
        while (i2 < cu.pendingDownloads.size()) {
            CacheKey bu2 = i2 < list.size() ? (CacheKey) list.get(i2) : null;
            CacheKey bu3 = (CacheKey) cu.pendingDownloads.get(i2);
            if (bu2 == null) {
                cu.pendingDownloads.remove(i2);
                RecordingsAdapter qs = cu.adapter;
                qs.notifyItemRangeRemoved(i2, 1);
                // the following entry has moved into this index
                continue;
            } else if (!bu3.equals(bu2)) {
                // Keys are compared with equals, so an equal key in the same slot causes no
                // notification.
                cu.pendingDownloads.set(i2, bu2);
                RecordingsAdapter qs2 = cu.adapter;
                qs2.notifyItemChanged(i2);
            }
            i2++;
        }
        // Whatever the new list has beyond the old length is appended one entry at a time.
        // Example: old [A], new [A, B, C]. The loop above stops at index 1, then B is inserted at
        // 1 and C at 2, each with its own insert notice.
        for (int i3 = i2; i3 < list.size(); i3++) {
            CacheKey bu4 = (CacheKey) list.get(i3);
            cu.pendingDownloads.add(i3, bu4);
            RecordingsAdapter qs3 = cu.adapter;
            qs3.notifyItemRangeInserted(i3, 1);
        }
        // 8 is View.GONE and 0 is View.VISIBLE, so the spinner shows only while download items
        // exist.
        int i4 = b.downloadItems.isEmpty() ? 8 : 0;
        ImageView imageView = this.spinner;
        imageView.setVisibility(i4);
        // Spins only when the count grew and no earlier spin is still running, so an update that
        // shrinks the list or keeps its size leaves the spinner still.
        if (b.downloadItems.size() > i) {
            Animation animation = imageView.getAnimation();
            if (animation == null || animation.hasEnded()) {
                // Makes one full turn about the view's centre (relative-to-self pivot at 0.5, 0.5)
                // at constant speed over 700 ms, played once.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setRepeatCount(0);
                rotateAnimation.setDuration(700);
                imageView.startAnimation(rotateAnimation);
            }
        }
    }

    @Override
    public final void updateSize(long j, int width, int height) {

    }

    @Override
    public final void sync(long historyId, boolean initial, final MotionSensorSettings vc) {

    }

    @Override
    public final void updateSpeed(float speed) {

    }

    @Override
    public final void setPlaybackState(long id, boolean binder, TaggedHolder2 launcher) {

    }

    @Override
    public final void updateMetadata(long mediaItemId, LogRecord derived) {

    }

    @Override
    public final void updateCue(long mediaItemId, final CameraCapabilities ic) {

    }

    @Override
    public final void stop(long mediaItemId, final CameraSettings jc) {

    }

    @Override
    public final void position(long mediaItemId, int position) {

    }

    @Override
    public final void updatePlaying(long position, boolean playing) {

    }

    @Override
    public final void updateLoading(long mediaItemId, boolean isLoading) {

    }

    @Override
    public final void updateBuffered(long requestId, final Pool se) {

    }

    @Override
    public final void updateDevice(long id, RemoteDevice device) {

    }

    @Override
    public final void updateDetail(long position, MotionSensorStatus nj) {

    }

    @Override
    public final void updateFrame(VideoFrame frame, long l) {
        // Frames are not shown here; release the buffer right away.
        frame.release();
    }

    @Override
    public final void updateScale(float scale) {

    }

    @Override
    public final void refresh() {

    }

    @Override
    public final void updateCount(long id, int count) {

    }

    @Override
    public final void clear() {

    }

}
