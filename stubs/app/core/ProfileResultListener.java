// Stand-in for a renamed interface of the bundled AndroidX profileinstaller (DiagnosticsCallback result side).
package app.core;

import java.io.Serializable;

/** Told the result code of a profile install step, with an optional detail (a Throwable for codes 6 to 8). */
public interface ProfileResultListener {

    void onEvent(int resultCode, Serializable payload);
}
