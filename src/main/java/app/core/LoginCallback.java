package app.core;

import java.util.HashMap;

/** Receives a login action together with its extra key/value pairs. */
public interface LoginCallback {

    void deliver(String action, HashMap extras);
}
