/*
 * On each content change, re-reads the media stream volume as a fraction from 0 to 1. When it
 * differs from the last value sent, it stores it in VolumeState and sends it to every ad session
 * in the callback registry as "setDeviceVolume". lastVolume remembers the last value dispatched.
 */
package app.core;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Collections;
import java.util.Iterator;

public final class VolumeObserver extends ContentObserver
{
    public final Context context;
    public final AudioManager audioManager;
    public final VolumeState volumeState;
    public float lastVolume;
    
    public VolumeObserver(final Handler handler, final Context context, final VolumeState volumeState) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager)context.getSystemService("audio");
        this.volumeState = volumeState;
    }
    
    public final float getVolume() {
        final AudioManager audioManager = this.audioManager;
        // Stream 3 is AudioManager.STREAM_MUSIC; 7 of 15 steps gives about 0.467.
        final int streamVolume = audioManager.getStreamVolume(3);
        final int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        float volume = 0.0f;
        // When the maximum is zero the division is skipped and the volume is 0, so there is no
        // divide-by-zero.
        if (streamMaxVolume > 0 && streamVolume > 0) {
            volume = streamVolume / (float)streamMaxVolume;
            if (volume > 1.0f) {
                volume = 1.0f;
            }
        }
        return volume;
    }
    
    public final void dispatchVolume() {
        final float lastVolume = this.lastVolume;
        final VolumeState volumeState = this.volumeState;
        volumeState.volume = lastVolume;
        CallbackRegistry callbacks = volumeState.registry;
        // With no registry set, the shared one is used and kept for later calls.
        if (callbacks == null) {
            volumeState.registry = (callbacks = CallbackRegistry.shared);
        }
        final Iterator iterator = Collections.unmodifiableCollection(callbacks.sessions).iterator();
        while (iterator.hasNext()) {
            final SessionBridge bridge = ((OmidAdSessionInternal)iterator.next()).bridge;
            // Each session's bridge target gets the volume together with that bridge's id.
            BridgeCalls.invoke(bridge.target(), "setDeviceVolume", lastVolume, bridge.id);
        }
    }
    
    @Override
    public final void onChange(final boolean selfChange) {
        super.onChange(selfChange);
        final float volume = this.getVolume();
        // lastVolume starts at 0, so a change to a nonzero volume dispatches, but a volume that
        // stays 0 never does.
        if (volume != this.lastVolume) {
            this.lastVolume = volume;
            this.dispatchVolume();
        }
    }
}
