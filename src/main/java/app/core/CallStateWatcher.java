package app.core;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Watches whether a phone or VoIP call is going on (the audio mode is "in call" or "in
 * communication"), because the streaming service must not use the microphone then. The state is
 * checked every {@link #POLL_MS} ms on the given looper; each change (and each
 * {@link #dispatchState()}) hands the state, true while a call runs, to {@link #listener} (a
 * Consumer) on {@link #listenerExecutor}.
 */
public class CallStateWatcher {
    public static final long POLL_MS = 2000L;

    public final Object lock = new Object();
    public final AudioManager audioManager;
    public final Handler handler;
    public Object listener;
    public Executor listenerExecutor;
    public boolean inCall;
    private boolean running;

    public CallStateWatcher(Context context, Looper looper) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.handler = new Handler(looper);
    }

    private boolean readState() {
        int mode = this.audioManager.getMode();
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION
                || mode == AudioManager.MODE_RINGTONE;
    }

    /** Reads the state now, hands it to the listener and keeps polling. */
    public void dispatchState() {
        boolean state = readState();
        synchronized (this.lock) {
            this.inCall = state;
            deliver(state);
        }
        if (!this.running) {
            this.running = true;
            this.handler.postDelayed(this::poll, POLL_MS);
        }
    }

    private void poll() {
        if (!this.running) {
            return;
        }
        boolean state = readState();
        synchronized (this.lock) {
            if (state != this.inCall) {
                this.inCall = state;
                deliver(state);
            }
        }
        this.handler.postDelayed(this::poll, POLL_MS);
    }

    private void deliver(boolean state) {
        Object target = this.listener;
        Executor executor = this.listenerExecutor;
        if (target instanceof Consumer && executor != null) {
            Boolean value = state;
            executor.execute(() -> ((Consumer) target).accept(value));
        }
    }

    /** Stops polling and forgets the listener. */
    public void stop() {
        this.running = false;
        this.handler.removeCallbacksAndMessages(null);
        synchronized (this.lock) {
            this.listener = null;
            this.listenerExecutor = null;
        }
    }
}
