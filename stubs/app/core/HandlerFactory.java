// Stand-in for a renamed interface of the bundled ExoPlayer (Clock): creates handlers on a looper.
package app.core;

import android.os.Handler;
import android.os.Looper;

public interface HandlerFactory {

    /** Creates a handler wrapper on looper that delivers messages to callback. */
    MessageHandler create(Looper looper, Handler.Callback callback);
}
