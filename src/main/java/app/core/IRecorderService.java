/*
 * Binder interface through which callers drive a recorder service's lifecycle and playback
 * settings.
 */
package app.core;

import android.os.IInterface;

public interface IRecorderService extends IInterface {
    void start();

    void stop();

    void pause();

    void resume();

    void release();

    void skip();

    void setSource(AdEvent adEvent);

    void prepare();

    void setRepeatMode(int i);
}
