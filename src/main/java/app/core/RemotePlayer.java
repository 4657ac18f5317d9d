/*
 * Binder interface for a remote media player. It offers playback state and timing queries plus
 * play, pause, stop and mute control, and these throw RemoteException when the remote call fails.
 * The callback getter and setter do not declare it.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemotePlayer extends IInterface {

    float getCurrentTime() throws RemoteException;

    float getDuration() throws RemoteException;

    RemoteListener getCallback();

    float getVolume() throws RemoteException;

    boolean isMuted() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    boolean isReady() throws RemoteException;

    void pause() throws RemoteException;

    void play() throws RemoteException;

    void setCallback(RemoteListener listener);

    void setMuted(boolean muted) throws RemoteException;

    int getState() throws RemoteException;

    void stop() throws RemoteException;
}
