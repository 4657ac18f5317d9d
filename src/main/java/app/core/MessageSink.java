/*
 * A callback taking an int event code and a Serializable payload.
 */
package app.core;

import java.io.Serializable;

public interface MessageSink {
    void onEvent(int i, Serializable serializable);
}
